package app.sports;

/**
 * Holds the saved siteId, result and label for a suspended loadMatchOffers call.
 */
public final class SiteLoadContinuation extends yd.c_2 {
    public String siteId;
    public Object result;
    public int label;
    public final GameFinderViewModel loader;

    public SiteLoadContinuation(GameFinderViewModel loader, yd.c_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The high bit of label flags a resumption before loadMatchOffers is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadMatchOffers(null, null, null, null, null, null, this);
    }
}
