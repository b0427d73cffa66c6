// Stand-in for the fragment library's page manager: only the members this app calls.
package pages;

import app.core.TaggedHolder;

/** Manages pages for a host; a child manager also has the page it lives in. */
public final class PageManager {

    public final PageHost host;

    /** The page holding this manager, or null for a top-level manager. */
    public final Page parent;

    /** Tells lifecycle listeners, and the parent's manager, about page events. */
    public final TaggedHolder dispatcher = new TaggedHolder(this);

    public PageManager(PageHost host, Page parent) {
        this.host = host;
        this.parent = parent;
    }
}
