package res.attrs;

// attribute resource ids
public abstract class AttrIds {
    public final static int[] themeAttrs={
            2130969596,
            2130969598,
            2130969599,
            2130969605,
            2130969606,
            2130969994
    };
    public final static int[] layoutAttrs={
            2130969587,
            2130969600,
            2130969609,
            2130969612,
            2130969994
    };
}
