// Stand-in for Firestore's LocalStore.AllocateQueryHolder (the result slot of the "Allocate target" transaction).
package app.cache;

public class TargetAllocation {
    public int targetId;
    public QueryData queryData;
}
