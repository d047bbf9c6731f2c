package app.login;

/**
 * Presenter lifecycle entry that the screen calls once its views are set up.
 */
public interface BasePresenter extends LoginPresenterContract {
    void start();
}
