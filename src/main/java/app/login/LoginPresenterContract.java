package app.login;

/**
 * Type under which a screen holds its presenter.
 */
public interface LoginPresenterContract {
}
