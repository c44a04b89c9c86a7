package nl.melbelia.mijnsimyo.model.postpaid.subscription;

/**
 * A top-up option of a postpaid subscription, listed by SubscriptionDataModel. No response in
 * this version fills it, so it has no fields yet.
 */
public class PostpaidTopUpOption {
}
