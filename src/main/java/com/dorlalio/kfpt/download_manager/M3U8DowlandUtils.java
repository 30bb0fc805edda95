/*
 * Queues an m3u8 (HLS) download in Aria and records it in DowlandControll. adddownloadtask first
 * removes any completed Aria record with the same URL, then builds a merging VOD option with
 * VodTsUrlConverter, creates the target file, and creates the task with the model as a JSON extend
 * field. VodTsUrlConverter turns relative segment paths into full URLs using the playlist's own
 * address. getM3U8VodOption builds the same kind of option for callers that want it separately.
 */
package com.dorlalio.kfpt.download_manager;

import android.content.Context;
import android.net.Uri;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.processor.IBandWidthUrlConverter;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;
import com.google.gson.Gson;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class M3U8DowlandUtils {
    public void adddownloadtask(Context context,DowlandModel downloadModel){
        List<DownloadEntity> downloadlist = Aria.download(context).getTaskList();
        List<DowlandModel> adddownloadlist = new ArrayList<>();
        adddownloadlist.add(downloadModel);
        if(downloadlist != null && downloadlist.size()>0){
            for (int i = 0; i < downloadlist.size(); i++) {
                DownloadEntity downloadEntity = downloadlist.get(i);
                // Only records in STATE_COMPLETE whose URL equals the new one are removed. Tasks
                // that are still running or have failed for that URL stay in Aria.
                if(downloadEntity!=null && downloadEntity.getState()==IEntity.STATE_COMPLETE && Utils.isEmpty(""+downloadEntity.getUrl())==false && downloadEntity.getUrl().equals(downloadModel.getCourse_dowland_url())){
                    Aria.download(context).load(downloadEntity.getId()).removeRecord();//移除同一地址的已有下载记录
                }
            }
        }
        // The list holds only the passed model, so this body runs once.
        for (DowlandModel dwdwm : adddownloadlist) {
            // The key is the type followed by the ids. For example, type "2", column 7 and course
            // 42 give "2_7_42". A type other than 1, 2 or 3 leaves just the type.
            String key =  downloadModel.getCourse_type();
            if(dwdwm.getCourse_type().equals("1")){
                key += "_"+downloadModel.getCourse_id();
            }else if(dwdwm.getCourse_type().equals("2")){
                key += "_"+downloadModel.getColumn_id()+"_"+downloadModel.getCourse_id();
            }else if(dwdwm.getCourse_type().equals("3")){
                key += "_"+downloadModel.getBigcolumn_id()+"_"+downloadModel.getColumn_id()+"_"+downloadModel.getCourse_id();
            }
            M3U8VodOption m3U8VodOption = new M3U8VodOption();
            m3U8VodOption.merge(true);
            m3U8VodOption.generateIndexFile();
            m3U8VodOption.setVodTsUrlConvert(new VodTsUrlConverter());
            m3U8VodOption.setFileSize(dwdwm.getCourse_daxiao());

            // The file sits in a ".nomedia" folder under the model's path. createPath makes the
            // parent folders and an empty file, and ignoreFilePathOccupy stops that existing file
            // from blocking task creation.
            String filepath = dwdwm.getFile_path()+"/.nomedia/"+dwdwm.getLocal_file_name();
            File_Utils.createPath(filepath);
            // The whole model is serialized with Gson into the task's extend field, so it can be
            // read back from the Aria record later.
            String extendField = new Gson().toJson(downloadModel, DowlandModel.class);
            Aria.download(context).load(dwdwm.getCourse_dowland_url())
                    .setFilePath(filepath)
                    .ignoreFilePathOccupy()
                    .m3u8VodOption(m3U8VodOption)
                    .setExtendField(extendField)
                    .create();
            // The model is stored by type; a type other than "1", "2" or "3" is queued in Aria but
            // not recorded.
            if(dwdwm.getCourse_type().equals("1")){
                //课程
                DowlandControll.getInstance(context).addCourse(dwdwm);
            }else if(dwdwm.getCourse_type().equals("2")){
                //专栏
                DowlandControll.getInstance(context).addColumn(dwdwm);
            }else if(dwdwm.getCourse_type().equals("3")){
                //大专栏
                DowlandControll.getInstance(context).addBigColumn(dwdwm);
            }

        }

    }

    /**
     * 获取M3U8Option，也可以使用M3U8OptionBuilder，或者继承IVodTsUrlConverter接口动态控制ts片段地址
     *
     * @param fileSize m3u8文件大小
     */
    public M3U8VodOption getM3U8VodOption(long fileSize) {
        M3U8VodOption option = new M3U8VodOption();
        option.setVodTsUrlConvert(new VodTsUrlConverter());
        //       merge true 会合并ts片段
        option.generateIndexFile()//生成索引文件
                .setFileSize(fileSize)//http协议的m3u8数据，要设置文件的实际大小
                .merge(true);
        return option;
    }

    /**
     * url静态转换器
     * 将ts片段的相对地址拼接到m3u8地址所在的host上
     */
    private static class VodTsUrlConverter implements IVodTsUrlConverter {

        @Override
        public List<String> convert(String m3u8Url, List<String> tsUrls) {
            Uri uri = Uri.parse(m3u8Url);
            String host = uri.getScheme() + "://" + uri.getEncodedAuthority();
            String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
            // An empty path makes lastIndexOf return -1, so the substring is empty and the check
            // below turns dir into host + "/".
            String dir = host + path.substring(0, path.lastIndexOf("/") + 1);
            if (!dir.endsWith("/")) {
                dir += "/";
            }
            List<String> newUrl = new ArrayList<>();
            for (String ts : tsUrls) {
                if (ts.startsWith("http://") || ts.startsWith("https://")) {
                    newUrl.add(ts);
                } else {
                    newUrl.add((ts.startsWith("/") ? host : dir) + ts);
                }
            }
            return newUrl;
        }
    }

    class BandWidthUrlConverter implements IBandWidthUrlConverter {
        @Override public String convert(String m3u8Url, String bandWidthUrl) {
            // The last path element of the playlist URL is replaced with bandWidthUrl, so
            // "…/list/main.m3u8" plus "720.m3u8" becomes "…/list/720.m3u8".
            return m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1) + bandWidthUrl;
        }
    }

}
