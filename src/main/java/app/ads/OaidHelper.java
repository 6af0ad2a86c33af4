/*
 * Gets the device's OAID through MdidSdkHelper and reports it, or an error message, to an optional
 * OaidCallback. fetchDeviceIds calls initSdk, which registers this object as the SDK listener. A
 * known failure code returned at once becomes onError, while the identifiers arrive later through
 * OnSupport.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener {
    /**
     * May be null; every use of it is guarded.
     */
    public final OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // A null supplier ends the flow with an error, whatever isSupport says.
        if (idSupplier == null) {
            if (callback != null) {
                callback.onError("不支持");
            }
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid  = idSupplier.getVAID();
        String aaid  = idSupplier.getAAID();
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        if (callback != null) {
            // Only the OAID reaches the callback, and isSupport does not gate the call.
            callback.onSuccess(oaid);
        }
    }

    /**
     * 初始化 SDK，结果通过 OnSupport 回调
     */
    public final int initSdk(Context ctx) {
        return MdidSdkHelper.InitSdk(ctx, true, this);
    }

    /**
     * 获取设备标识，初始化失败时回调错误信息
     */
    public void fetchDeviceIds(Context ctx) {
        Log.i("DemoHelper2", "getDeviceIds: ");
        // Stays 0 if initSdk throws, and 0 matches no branch below, so such a failure produces no
        // callback at all.
        int initCode = 0;
        try {
            initCode = initSdk(ctx);
        } catch (Exception ignore) {
        }
        if (initCode == 1008612) {
            if (callback != null) {
                callback.onError("不支持的设备");
            }
        } else if (initCode == 1008613) {
            if (callback != null) {
                callback.onError("加载配置文件出错");
            }
        } else if (initCode == 1008611) {
            if (callback != null) {
                callback.onError("不支持的设备厂商");
            }
        } else if (initCode == 1008614) {
            // 此返回码不回调错误
        } else if (initCode == 1008615) {
            if (callback != null) {
                callback.onError("反射调用出错");
            }
        }
    }


    public interface OaidCallback {
        void onSuccess(@NonNull String oaid);

        void onError(@NonNull String error);
    }
}
