package ads;

/**
 * The app's ad-show listener: told when an ad of a type is shown, when it finishes (shown through or failed), and
 * when it grants a reward.
 */
public interface AdListener {
    void onAdShown(String type);

    void onAdFinished(String type, boolean success);

    void onRewarded(String type);
}
