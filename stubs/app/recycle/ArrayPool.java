// Stand-in for Glide's ArrayPool.
package app.recycle;

public interface ArrayPool {
    Object get(int size, Class arrayClass);

    void put(Object array);
}
