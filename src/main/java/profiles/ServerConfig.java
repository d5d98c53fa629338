package profiles;

import com.ace.freevpn.R;
import com.google.gson.annotations.SerializedName;
import com.gy.ht.models.ServerInfo;

import java.io.Serializable;

/**
 * The chosen server as stored under "TVDTG309", and each server of the list saved under "KUGOG": type 1 is the
 * "Auto" entry; profileId is kept under the key "id", as in the API's server records (ServerInfo).
 */
public class ServerConfig implements Serializable {
    public int type;
    public String name;
    public String location;
    public String mode;
    @SerializedName("id")
    public String profileId;

    public ServerConfig(int type) {
        this.type = type;
    }

    public boolean isAuto() {
        return type == 1;
    }

    public int getFlagRes() {
        return isAuto() ? R.drawable.ic_auto : R.drawable.ic_flag;
    }

    public void setServerInfo(ServerInfo info) {
        profileId = info.id;
        mode = info.mode;
        location = info.location;
        if (name == null) {
            name = info.name;
        }
    }

    public void updateFrom(ServerInfo info) {
        setServerInfo(info);
    }
}
