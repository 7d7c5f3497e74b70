/* Stand-in for the shortened cache mode (stubs/): the one mode this client has, no cache (always ask the network). */
package a.d.a.b;

public enum b_2 {
    a
}
