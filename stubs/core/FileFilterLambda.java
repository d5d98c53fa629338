// Stand-in for shadowsocks' /proc filter lambda (kind 2, the only one constructed): accepts the all-digit entry
// names, i.e. the process ids.
package core;

import java.io.File;
import java.io.FileFilter;

public final class FileFilterLambda implements FileFilter {
    public final int kind;

    public FileFilterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        if (name.isEmpty()) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (!Character.isDigit(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
