package states;

/** A state change of the IKEv2 service waiting to be delivered. */
public class PendingState {
}
