// Stand-in for a library task whose broadcast receiver was merged into AppEventReceiver (kind 1; no app path reaches it).
package app.tasks;

public interface Task {
    void run();
}
