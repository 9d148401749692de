package activityresult;

/**
 * Immutable pair of a result callback and its contract, stored per key.
 */
public final class CallbackContractPair {
    
    public final ResultCallback callback;
    public final h.a_2 contract;

    public CallbackContractPair(ResultCallback callback, h.a_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }

}
