// Stand-in for the ads library's ad request: only the members this app calls.
package f3;

import g.v0_2;

/** An ad request made from a builder. */
public final class f_2 {

    public final v0_2 builder;

    public f_2(v0_2 builder) {
        this.builder = builder;
    }
}
