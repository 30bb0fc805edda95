/*
 * Queues plain-file downloads through OkDownload and restarts failed ones. adddownloadtask
 * restores saved tasks from the OkGo database, removes finished tasks whose model has the same
 * course id and name (deleting their files), then saves and starts a new task. That task carries
 * the model in extra1 and has a LogDownloadListener2 under a type-and-ids key.
 * controlTaskErrorToStart is called from the listeners' onError. It rebuilds that same key from
 * each task's extra1, so both methods must keep the key format identical.
 */
package com.dorlalio.kfpt.download_manager;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.OkLogger;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MP4DowlandUtils {
    public void adddownloadtask(Context context,DowlandModel dashuju){
        // Restoring loads every saved record into the task map, so downloads from earlier sessions
        // are visible to the duplicate check below.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        Map<String, DownloadTask> finlist_local = OkDownload.getInstance().getTaskMap();
        List<DowlandModel> adddowmodellist = new ArrayList<>();
        List<String> dowid = new ArrayList<>();
        adddowmodellist.add(dashuju);
            // Duplicates are matched on course id plus name, for example "42_Intro", not on URL.
            dowid.add(dashuju.getCourse_id()+"_"+dashuju.getCourse_name());
        for (Map.Entry<String, DownloadTask> dowland_data : finlist_local.entrySet()) {
            DownloadTask task = dowland_data.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + dowland_data.getKey());
            } else {
                // Only finished tasks are considered; remove(true) drops both the record and the
                // downloaded file.
                if(task.progress.status == Progress.FINISH){
                    DowlandModel temdowm = (DowlandModel) task.progress.extra1;
                    if(Utils.isEmpty(""+temdowm)==false && dowid.contains(temdowm.getCourse_id()+"_"+temdowm.getCourse_name())){
                        //取消之前的下载任务，并且清除已经下载的课程内容
                        task.remove(true);
                    }
                    OkDownload.restore(DownloadManager.getInstance().getFinished());
                }
            }
        }
        for (DowlandModel dwdwm : adddowmodellist) {
            GetRequest<File> request = OkGo.get(dwdwm.getCourse_dowland_url());
            String folder = dashuju.getFile_path();
            String key =  dashuju.getCourse_type();
            if(dwdwm.getCourse_type().equals("1")){
                key += "_"+dashuju.getCourse_id();
            }else if(dwdwm.getCourse_type().equals("2")){
                key += "_"+dashuju.getColumn_id()+"_"+dashuju.getCourse_id();
            }else if(dwdwm.getCourse_type().equals("3")){
                key += "_"+dashuju.getBigcolumn_id()+"_"+dashuju.getColumn_id()+"_"+dashuju.getCourse_id();
            }
            // The URL is the task tag, so OkDownload treats the same URL as the same task. The
            // priority is parsed from a string, and Integer.valueOf throws NumberFormatException
            // on non-numeric text. save() persists the task before the listener is registered and
            // the download starts.
            OkDownload.request(dwdwm.getCourse_dowland_url(), request)
                    .priority(Integer.valueOf(dwdwm.getCourse_youxianji()))
                    .folder(folder+"/.nomedia")
                    .extra1(dwdwm)
                    .fileName(dwdwm.getLocal_file_name())//设置下载的文件名
                    .save()
                    .register(new LogDownloadListener2(key,context)).start();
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
     * The first task whose rebuilt key equals key and whose status is ERROR is restarted, and the
     * search stops there. Tasks in any other state are left untouched.
     */
    public void controlTaskErrorToStart(String key){
        Map<String, DownloadTask> downloadingtasklist = OkDownload.getInstance().getTaskMap();
        if(downloadingtasklist!=null && downloadingtasklist.size()>0){
            Set<String> downloadkeys = downloadingtasklist.keySet();
            Iterator<String> iterator = downloadkeys.iterator();
            while(iterator.hasNext()){
                DownloadTask task = downloadingtasklist.get(iterator.next());
                // The cast assumes every task in the map was created with a model as extra1, as
                // adddownloadtask does.
                DowlandModel dwnmodel = (DowlandModel) task.progress.extra1;
                String localkey = dwnmodel.getCourse_type();
                if(dwnmodel.getCourse_type().equals("1")){
                    localkey += "_"+dwnmodel.getCourse_id();
                }else if(dwnmodel.getCourse_type().equals("2")){
                    localkey += "_"+dwnmodel.getColumn_id()+"_"+dwnmodel.getCourse_id();
                }else if(dwnmodel.getCourse_type().equals("3")){
                    localkey += "_"+dwnmodel.getBigcolumn_id()+"_"+dwnmodel.getColumn_id()+"_"+dwnmodel.getCourse_id();
                }
                if(localkey.equals(key) && task.progress.status==Progress.ERROR){
                    task.start();
                    break;
                }
            }
        }
    }
}
