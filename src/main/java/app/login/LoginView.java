/*
 * Callbacks the login observers call on the screen after each reply.
 */
package app.login;

import app.base.BaseView;

public interface LoginView extends BaseView {
    void showMessage(String message);
    void setLoading(boolean isLoading);
    void onInsertSuccess();
}
