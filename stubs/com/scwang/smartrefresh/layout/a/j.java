/* Stand-in for SmartRefreshLayout's refresh-layout interface (stubs/): the finish calls. */
package com.scwang.smartrefresh.layout.a;

public interface j {
    /** finish refresh */
    void d();

    /** finish load more */
    void g();

    /** finish load more, no more data */
    void i();
}
