package app.core.base.adapter;

/**
 * An item that names the row type it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
