/*
 * Callback carrying a category title, a back-button title and a category id.
 */
package nl.melbelia.mijnsimyo.model.common.listeners;

public interface OnCategoryChangedListener {
    void OnCategoryChanged(String categoryTitle, String backBtnTitle, String categoryId);
}
