/*
 * Static entry points that Lua scripts call through the Cocos2d-x bridge to pick, fetch, upload
 * and reshape images. Most methods look up the registered ImagePickerPlugin and pass the Lua
 * callback handle on to it. uploadFile and getFileFullPath instead answer the callback themselves
 * with a JSON object holding a "path" key, then release the handle. Transfers through AwsS3Oper
 * run on a new thread for each call, so the reply reaches Lua before the transfer ends.
 */
package com.xm.hall;

import com.xm.hall.image.AwsS3Oper;
import com.xm.hall.image.ImagePickerPlugin;
import com.xm.hall.plugins.PluginsManager;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils {
    public static void openPhoto(int luaCallbackFunction){
        ImagePickerPlugin plugin = (ImagePickerPlugin)PluginsManager.getInstance().getPlugin(ImagePickerPlugin.class);
        plugin.openPhoto(luaCallbackFunction);
    }
    
    public static void openCamera(int luaCallbackFunction) {
        ImagePickerPlugin plugin = (ImagePickerPlugin)PluginsManager.getInstance().getPlugin(ImagePickerPlugin.class);
        plugin.openCamera(luaCallbackFunction);
    }

    /**
     * The upload runs detached and its failures are only printed. The callback gets back the same
     * path it was given whether or not the upload later succeeds, e.g. path "/x/a.png" yields
     * {"path":"/x/a.png"}.
     */
    public static void uploadFile(final String fileName, final String path, int luaCallbackFunction){
        JSONObject result = new JSONObject();
        try {
            new Thread(){
                public void run(){
                    try {
                        AwsS3Oper.getInstance().uploadFile(fileName, path);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
            result.put("path", path);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, result.toString());
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Release sits in finally, so the handle is freed even when building or sending the
            // JSON throws. The handle must not be used after this.
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
        }
    }

    public static void getFileFullPath(final String fileName, int luaCallbackFunction){
        ImagePickerPlugin plugin = (ImagePickerPlugin)PluginsManager.getInstance().getPlugin(ImagePickerPlugin.class);
        // The local path comes from the plugin for this file name; both the existence check and
        // the download target use it.
        final String path = plugin.getFileFullPath(fileName);
        final File tmp = new File(path);

        new Thread(){
            public void run(){
                // The existence check runs on the worker thread, so a file already on disk is not
                // fetched again. The caller may still receive the path before a missing file has
                // finished downloading.
                if(!tmp.exists()){
                    try {
                        AwsS3Oper.getInstance().downloadFile(fileName, path);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }.start();

        JSONObject result = new JSONObject();
        try {
            result.put("path", path);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, result.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }finally {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
        }
    }

    public static void downloadImg(String url,String filename,int luaCallbackFunction){
        ImagePickerPlugin plugin = (ImagePickerPlugin)PluginsManager.getInstance().getPlugin(ImagePickerPlugin.class);
        // For this and the other plugin delegations, the callback handle goes to the plugin and is
        // not released in this class.
        plugin.downloadImg(url,filename,luaCallbackFunction);
    }

    public static void makeRoundCorner(String path,int px,int luaCallbackFunction){
        ImagePickerPlugin plugin = (ImagePickerPlugin)PluginsManager.getInstance().getPlugin(ImagePickerPlugin.class);
        plugin.makeRoundCorner(path, px, luaCallbackFunction);
    }

    public static void initHead(String url,String filename,int pixel,int luaCallbackFunction){
        ImagePickerPlugin plugin = (ImagePickerPlugin)PluginsManager.getInstance().getPlugin(ImagePickerPlugin.class);
        plugin.initHead(url,filename,pixel,luaCallbackFunction);
    }
}
