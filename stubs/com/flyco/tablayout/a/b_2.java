/* Stand-in for FlycoTabLayout's tab select listener (stubs/): b(position) when a tab gets selected,
 * a(position) when the selected tab is tapped again. */
package com.flyco.tablayout.a;

public interface b_2 {
    void b(int position);

    void a(int position);
}
