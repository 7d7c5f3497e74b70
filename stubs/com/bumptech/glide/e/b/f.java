/* Stand-in for Glide's shortened Transition (stubs/): the real Transition, as targets receive it. */
package com.bumptech.glide.e.b;

import com.bumptech.glide.request.transition.Transition;

public interface f<R> extends Transition<R> {

    /** The given transition as an f: itself if it is one, else one that hands on to it. */
    @SuppressWarnings("unchecked")
    static <R> f<R> of(Transition<R> transition) {
        if (transition == null || transition instanceof f) {
            return (f<R>) transition;
        }
        return transition::transition;
    }
}
