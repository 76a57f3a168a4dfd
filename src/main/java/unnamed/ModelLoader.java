/*
 * Contract for loaders that report whether they handle a model and build its load data.
 */
package unnamed;

public interface ModelLoader {

    ResourceHolder2 buildLoadData(Object obj, int i, int i2, RequestSource requestOptions);

    boolean handles(Object obj);
}
