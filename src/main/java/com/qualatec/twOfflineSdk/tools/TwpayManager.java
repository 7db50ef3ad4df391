/*
 * Keeps the current pay configuration in step with a server copy and a local cache on storage.
 * syncTwpayWithoutRetry sends request 16, whose reply is the latest configuration version;
 * processResponse compares that number with the version-named .data files cached under
 * TWPAY_Path/applicationId/versionCode/channelsId. It then either downloads the newer file with
 * request 17 through getTwpayFileWithoutRetry, or loads the highest cached version through
 * setTwPayConfig. The branches report through callback.syncFinished, passing true only when a
 * downloaded configuration with at least one pay type was stored and applied.
 */
package com.qualatec.twOfflineSdk.tools;

import android.annotation.SuppressLint;

import com.qualatec.securitypay.InitPayService;
import com.qualatec.securitypay.PaySettings;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.securitypay.common.TwCallback;
import com.qualatec.twOfflineSdk.callback.TwsyncTwpayCallback;

import java.io.File;

@SuppressLint("NewApi")
public class TwpayManager {

    private void processResponse(final int responseCode, final TwsyncTwpayCallback callback) {
        if (responseCode > 0) {
            boolean isNew = false;
            // The cache directory comes from the current config's applicationId, versionCode and
            // channelsId, so each app version and channel keeps its own cached files.
            String twpayFilePath = FilePath.TWPAY_Path + PaySettings.getInstance().getTwPayConfig().getApplicationId()
                    + "/" + PaySettings.getInstance().getTwPayConfig().getVersionCode()
                    + "/" + PaySettings.getInstance().getTwPayConfig().getChannelsId();
            System.out.println("twpayFilePath is " + twpayFilePath);
            File twpayFile = new File(twpayFilePath);
            if (twpayFile.exists()) {
                System.out.println("filePath is exists");
                // Cached files are named <version>.data; isNew becomes true if the server version
                // beats any parsable name, e.g. response 5 against 3.data and 7.data still counts
                // as new because 5 > 3, and names without a dot make substring throw and are
                // skipped.
                String[] fileNames = twpayFile.list();
                if (fileNames.length > 0) {
                    String versionCode = "0";
                    for (int j=0; j<fileNames.length;j++) {  //循环文件名
                        try {
                            versionCode = fileNames[j].substring(0, fileNames[j].indexOf("."));
                            if (responseCode > Integer.parseInt(versionCode)) {
                                isNew = true;
                            }
                        } catch (Exception e) {
                            System.out.println("无法转换则跳过");
                        }
                    }
                } else {
                    // An empty or missing directory means nothing is cached, so the server copy is
                    // always fetched.
                    isNew = true;
                }
            } else {
                isNew = true;
            }

            if (isNew) {
                getTwpayFileWithoutRetry(responseCode,callback);
            } else {
                // Up to date: the cached file is loaded, the config is marked updated and the
                // timer stopped, then false reports that nothing was downloaded.
                setTwPayConfig();
                InitPayService.getInstance().setTwpayConfigUpdated(true);
                InitPayService.getInstance().cancelTimer();
                callback.syncFinished(false);
            }
        } else {
            // Reached only for negative versions, since syncTwpayWithoutRetry filters out 0; the
            // cache is loaded without marking the config updated or cancelling the timer.
            setTwPayConfig();
            callback.syncFinished(false);
        }
    }

    /**
     * 向服务器发送请求获得twpay.data文件
     */
    public void getTwpayFileWithoutRetry(final int responseCode,final TwsyncTwpayCallback callback) {
        System.out.println("getTwpayFileWithoutRetry");

        // 17: twpay 文件下载请求
        NetUtil.doRequest(17, responseCode + "", new TwCallback() {

            @Override
            public void responseData(String response) {
                if (response != null) {
                    TwPayConfig config = new TwPayConfig();

                    InitPayService.getInstance().parserXMl(response, config);
                    System.out.println(config.getApplicationId());
                    // A response is accepted only if it parses to at least one pay type; otherwise
                    // the current configuration is left as it was.
                    if (config.getPaytypes().size() > 0) {
                        System.out.println("使用了后台更新的twpay文件");
                        InitPayService.getInstance().getpSettings().setTwPayConfig(config);
                        //本地存储目录
                        String twpayFilePath = FilePath.TWPAY_Path + PaySettings.getInstance().getTwPayConfig().getApplicationId()
                                + File.separator + PaySettings.getInstance().getTwPayConfig().getVersionCode()
                                + File.separator + PaySettings.getInstance().getTwPayConfig().getChannelsId();
                        //以版本号命名，后续检查更新方便
                        String selectTwpayPath = twpayFilePath + File.separator + responseCode + ".data";
                        // cleanFiles runs on the directory before the new file is written, and
                        // naming it <responseCode>.data lets processResponse and setTwPayConfig
                        // compare versions by file name.
                        FileUtil.cleanFiles(twpayFilePath);
                        FileUtil.writeSDFile(selectTwpayPath, response);
                        InitPayService.getInstance().setTwpayConfigUpdated(true);
                        InitPayService.getInstance().cancelTimer();
                        callback.syncFinished(true);
                    } else {
                        callback.syncFinished(false);
                    }

                } else {
                    callback.syncFinished(false);
                }
            }
        });

    }

    /**
     * 从本地存储读取版本号最大的twpay文件并设为当前配置
     * filePath\appid\app_version\channelId
     */
    public void setTwPayConfig() {
        // Loads the cached file with the highest numeric prefix, e.g. 3.data and 12.data give 12
        // because the names are compared as integers rather than text; nothing changes when the
        // directory is missing, no version above 0 is found, or the file parses to no pay types.
        String twpayFilePath = FilePath.TWPAY_Path + PaySettings.getInstance().getTwPayConfig().getApplicationId()
                + File.separator + PaySettings.getInstance().getTwPayConfig().getVersionCode()
                + File.separator + PaySettings.getInstance().getTwPayConfig().getChannelsId();
        System.out.println("twpayFilePath is " + twpayFilePath);
        File twpayFile = new File(twpayFilePath);
        if (twpayFile.exists()) {
            System.out.println("filePath is exists");
            String[] fileNames = twpayFile.list();
            int maxVersionCode = 0;
            for (int j=0; j<fileNames.length;j++) {	//循环文件名
                try {
                    String versionCode = fileNames[j].substring(0, fileNames[j].indexOf("."));
                    if (Integer.parseInt(versionCode) > maxVersionCode) {
                        maxVersionCode = Integer.parseInt(versionCode);
                    }
                } catch (Exception e) {
                    System.out.println("无法转换则跳过");
                }
            }
            if (maxVersionCode > 0) {
                String twpayContent = FileUtil.readSDFile(twpayFilePath + File.separator + maxVersionCode + ".data");
                TwPayConfig config = new TwPayConfig();
                InitPayService.getInstance().parserXMl(twpayContent, config);
                if (config.getPaytypes().size() > 0) {
                    System.out.println("使用了本地存储的twpay文件");
                    InitPayService.getInstance().getpSettings().setTwPayConfig(config);
                }
            }
        }
    }

    public void syncTwpayWithoutRetry(final TwsyncTwpayCallback callback) {
        System.out.println("syncTwpay");

        // 16: twpay 文件版本检查请求
        NetUtil.doRequest(16, "", new TwCallback() {

            @Override
            public void responseData(String response) {
                if (response != null) {
                    System.out.println("syncTwpay responseData " + response);
                    try {
                        // The reply must be a plain integer; non-numeric text falls into the catch
                        // and reports false, and 0 means the server has no version to offer.
                        int responseCode = Integer.parseInt(response);
                        if (responseCode != 0) {
                            processResponse(responseCode, callback);
                        } else {
                            callback.syncFinished(false);
                        }
                    } catch (Exception e) {
                        callback.syncFinished(false);
                    }
                } else {
                    System.out.println("syncTwpay responseData is null");
                    callback.syncFinished(false);
                }

            }
        });
    }
}
