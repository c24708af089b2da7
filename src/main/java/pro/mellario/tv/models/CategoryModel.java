/*
 * Holds one category's id and display name, both fixed by the constructor.
 */
package pro.mellario.tv.models;

public class CategoryModel {
    public final String id;
    public final String name;

    public CategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
