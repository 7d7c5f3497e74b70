/* Stand-in for the skin-support library's "skinnable view" interface (stubs/): applySkin() re-applies the skin. */
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
