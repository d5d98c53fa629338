// Stand-in for a Room insertion adapter generated inside a WorkManager DAO.
package app.data;

import androidx.work.impl.WorkDatabase_Impl;

public class EntityAdapter {
    public EntityAdapter(WorkDatabase_Impl database, int kind) {
    }
}
