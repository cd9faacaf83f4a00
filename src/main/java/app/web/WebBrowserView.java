/*
 * Host that a web client drives: a loading indicator on and off, URL loads and the page title.
 */
package app.web;

public interface WebBrowserView {
    void startLoading();

    void stopLoading();

    void loadUrl(String url);

    void setWebTitle(String title);
}
