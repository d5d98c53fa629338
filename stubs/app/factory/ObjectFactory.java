// Stand-in for Glide's FactoryPools.Factory.
package app.factory;

public interface ObjectFactory {
    Object create();
}
