// Stand-in for the fragment library's screen part: only the members this app calls.
package pages;

/** A page that belongs to the manager it was added to. */
public final class Page {

    private final PageManager parentManager;

    public Page(PageManager parentManager) {
        this.parentManager = parentManager;
    }

    /** The manager this page was added to. */
    public PageManager getParentManager() {
        return parentManager;
    }
}
