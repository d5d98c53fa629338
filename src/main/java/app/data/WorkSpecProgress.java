/*
 * Immutable pair of a work spec id and its progress data, set once at construction.
 */
package app.data;

import androidx.work.Data;

public final class WorkSpecProgress {
    public final String workSpecId;
    public final Data progress;

    public WorkSpecProgress(String workSpecId, Data progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
