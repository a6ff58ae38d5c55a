package contract;

/**
 * The task screen's model: rewards for a watched video (0), a share (1) or a market score (2).
 */
public interface TaskPresenter {
    void getReward(int type);

    void onErrorShown();
}
