// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (merged into TaskRunner; no app path reaches it).
package app.sheet;

public class SheetSlider {
    public boolean pending;
    public Object sheet;
    public int state;
}
