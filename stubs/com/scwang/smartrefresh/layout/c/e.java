/* Stand-in for SmartRefreshLayout's refresh + load-more listener (stubs/). */
package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

public interface e {
    /** load more */
    void a(@NonNull j refreshLayout);

    /** refresh */
    void b(@NonNull j refreshLayout);
}
