/* Stand-in for the skin-support library's "skinnable view" interface (stubs/): a() re-applies the skin. */
package skin.support.widget;

public interface g {
    void a();
}
