/*
 * Logs a hash of each certificate the running app was signed with, found through the Cocos2d-x
 * activity's context. Errors from the package lookup or the digest are logged rather than thrown.
 */
package org.talmeto.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AndroidUtils {

    private static final String TAG = "AndroidUtils";

    public static void printKeyHash() {
        Context context = Cocos2dxActivity.getContext();

        String packageName = context.getPackageName();

        try {
            // The GET_SIGNATURES flag is what fills packageInfo.signatures, which the loop below
            // reads.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            Log.e(TAG, "printKeyHash: origin "+ signatures.length);
            for (Signature signature : signatures) {
                // Each signature gets a new digest, so no bytes carry over between hashes. Here
                // "SHA" resolves to SHA-1.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());

                // With Base64.DEFAULT, the encoded text ends in a newline, so the log line ends
                // with one.
                Log.e("KeyHash", "KeyHash:" + Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
                Log.e("KeyHash", "KeyHash Code:" + signature.hashCode());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("KeyHash", "KeyHash Not Name", e);
        } catch (NoSuchAlgorithmException e) {
            Log.e("KeyHash", "KeyHash No Alg", e);
        }
    }
}
