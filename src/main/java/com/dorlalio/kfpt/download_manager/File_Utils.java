/*
 * Static helpers for the local file system: creating folders and empty files, listing a folder's
 * entries, working out and formatting sizes and entry counts, renaming, checking existence and
 * deleting folder trees. getFilesAllInfo builds on getAutoFileOrFilesSize and
 * getAutoFileOrFilesNum. The size path runs getFileSizes, which recurses, then getFileSize, then
 * FormetFileSize, which picks a unit at each power of 1024. No state is shared apart from
 * constants, so the methods can be called in any order. The listing methods return null when the
 * folder cannot be read.
 */
package com.dorlalio.kfpt.download_manager;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/** 类似操作系统的底层文件操作类
*/ 

public class File_Utils {
    /**
     * These codes select the unit of the double returned by the two-argument FormetFileSize.
     */
    public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值
    /**
     * These are decimal multiples; GB is 1,000,000,000, which still fits in an int.
     */
    private static final int KB = 1000;
    private static final int MB = KB * 1000;
    private static final int GB = MB * 1000;

    /**
     * 创建文件夹
     * */
    public static void createDir(String dirPath){
        File dir = new File(dirPath);
        if(dir.exists() == false){
            // mkdir creates only the last path element, so nothing is created when the parent is
            // missing; the boolean result is ignored.
            dir.mkdir();
        }
    }

    /**
     * 创建文件路径目录+文件
     * */
    public static void createPath(String path){
        File filePath = new File(path);
        // An existing path, whether file or folder, is left alone. Otherwise missing parents are
        // made with mkdirs and then an empty file is created.
        if(filePath.exists() == false){
            try {
                File fileDir = filePath.getParentFile();
                if(fileDir.exists() ==false){
                    fileDir.mkdirs();
                }
                filePath.createNewFile();
            } catch (IOException e) {
                // An IOException is only printed, so callers cannot tell that creation failed.
                e.printStackTrace();
            }
        }
    }

    //等待本地文件写入完毕-适用于下载文件之后
    public static boolean waitForWirtenCompleted(final File file){
        long bs = 0l;
        if(file.exists() == false){
            return false;
        }

        boolean isloaded = true;
        do {
            bs = file.length();
            try {
                Thread.sleep(3*1000);
            } catch (InterruptedException e) {
                // An interrupt is swallowed and the loop keeps polling.
                e.printStackTrace();
            }
            Log.e("次文件已读写完毕", "1111111");
        } while (bs != file.length());
        return isloaded;
    }
    /**
     * 返回dirPath目录下的所有文件名
     * @param dirPath 目录路径字符串
     * @return 目录下的所有文件名
     */
    public static List<String> getFilesAllName(String dirPath){
        File f = new File(dirPath);
        File[] files=f.listFiles(); // 读取目录下的所有目录文件信息
        if(files == null){//如果无法读取目录，直接退出
            Log.e("error","空目录"+dirPath);
            return null;
        }
        List<String> s = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getName());
        }
        return s;
    }

    /**
     * 返回dirPath目录下的所有文件名,文件LIST
     * */
    public static List<TreeMap<String, String>> getFilesAllInfo(String dirPath){
        File f = new File(dirPath);
        File[] files=f.listFiles(); // 读取目录下的所有目录文件信息
        if(files == null){//如果无法读取目录，直接退出
            Log.e("error","空目录"+dirPath);
            return null;
        }
        List<TreeMap<String, String>> s = new ArrayList<TreeMap<String, String>>();
        for (int i = 0; i < files.length; i++) {
            TreeMap<String, String> fileinfo = new TreeMap<String, String>();
            fileinfo.put("name", files[i].getName());
            fileinfo.put("size",getAutoFileOrFilesSize(files[i].getAbsolutePath()));
            fileinfo.put("filenum",""+getAutoFileOrFilesNum(files[i].getAbsolutePath()));
            s.add(fileinfo);
        }
        return s;
    }

    /**
     * 自动获取典型目录filedir（文件或者是文件夹）的大小。计算包括文件
     */
    public static String getAutoFileOrFilesSize(String filedir){
        File file = new File(filedir);
        long blockSize = 0;
        try {
            // Folders are summed recursively. An exception from the walk, such as an unreadable
            // subfolder, leaves blockSize at 0, which gives "0B".
            if(file.isDirectory()){
                blockSize = getFileSizes(file);
            }else{
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        return FormetFileSize(blockSize);
    }

    /**
     * 自动获取典型目录filedir（文件或者是文件夹）包括的文件数量。不包括文件夹中的文件数量
     */
    public static int getAutoFileOrFilesNum(String filedir){
        File file = new File(filedir);
        // num starts at 1, so a plain file, a missing path or a failed listFiles (the exception is
        // caught) all report 1. A folder reports only its direct children.
        int num = 1;
        try {
            if(file.isDirectory()){
                num = file.listFiles().length;
            }else{
                num=1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 转换文件大小
     * */
    private static String FormetFileSize(long fileS) {
        // "#.00" always prints two decimals and drops a leading zero. For example, 1536 gives
        // 1536/1024 = "1.50KB", 512 gives "512.00B" and 3 GiB gives "3.00GB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        }else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小,指定转换的类型
     */
    private static double FormetFileSize(long fileS, int sizeType) {
        // The value is rounded to two decimals by formatting and parsing it back, so 1536 bytes
        // with SIZETYPE_KB gives 1.5. An unknown sizeType returns 0.
        DecimalFormat df = new DecimalFormat("#.00");
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }
    /**
     * 返回dirPath目录下的所有文件的绝对路径
     * @param dirPath 目录路径字符串
     * @return 目录下的所有文件的绝对路径
     */
    public static List<String> getFilesAllAbsolutePathName(String dirPath){
        File f = new File(dirPath);
        File[] files=f.listFiles(); // 读取目录下的所有目录文件信息
        if(files == null){//如果无法读取目录，直接退出
            Log.e("error","空目录");
            return null;
        }
        List<String> s = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getAbsolutePath());
        }
        return s;
    }

    public static void renameFile(String oldpath,String newpath){
        File oldfile = new File(oldpath);
        File filenewfile = new File(newpath);
        // The boolean from renameTo is discarded, so a failed rename is silent.
        oldfile.renameTo(filenewfile);
    }

    /**
     * 获取文件大小-
     */
    public static long getFileSize(File f){
        long size = 0;
        try {
            if (f.exists()) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    size = fis.available();
                }
            }else{
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (IOException e) {
        }
        return size;
    }

    /**
    * 获取指定文件夹下的所有（包括子目录）文件大小
    * @return 指定文件夹下的所有文件大小
    */
    private static long getFileSizes(File f) throws Exception{
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            }else{
                size =size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * Divides by 1000 while the value is strictly above 1000, at most five times, and the number
     * of divisions picks the unit. For example, 1,500,000 becomes 1500 and then 1.5, so two steps
     * give "1.5MB". Exactly 1000 stays "1000B". Dividing by 1000 always terminates, so the exact
     * BigDecimal divide does not throw.
     */
    public static String fileSizeByteToM(Long byteCount) {
        BigDecimal big1024 = new BigDecimal(1000);
        BigDecimal size = new BigDecimal(byteCount.longValue());//文件大小
        int i = 0;
        while (size.compareTo(big1024) > 0 && i < 5) {
            size = size.divide(big1024);
            i++;
        }
        String sizeStr = "" + new DecimalFormat("#.##").format(size);
        switch (i) {
            case 0:
                sizeStr+="B";
                break;
            case 1:
                sizeStr+="KB";
                break;
            case 2:
                sizeStr+="MB";
                break;
            case 3:
                sizeStr+="GB";
                break;
            case 4:
                sizeStr+="TB";
                break;
            case 5:
                sizeStr+="PB";
                break;
        }
        return sizeStr;
    }
    /**
     * Children are deleted before their folder because File.delete fails on a folder that is not
     * empty.
     */
    public static void deleteFile(File file){
        if(file.isDirectory()){
            File[] files = file.listFiles();
            for(int i=0;i<files.length;i++){
                deleteFile(files[i]);
            }
            file.delete();
        }else if(file.exists()){
            file.delete();
        }
    }
    /**
    * 删除本地文件，需要判断文件夹和文件的情况
    */
    public static boolean deleteLocal(File file)
    {
        if(file.exists())
        {

            if (file.isFile())
            {
                file.delete();
            }
            else if (file.isDirectory())
            {
                File[] childrens = file.listFiles();
                for(File child:childrens)
                {
                    deleteLocal(child);
                }
            }
            file.delete();
            return true;
        }
        return false;
    }
    /**
     * 判断文件的绝对路径是否存在
     */
    public static boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 按文件名的顺序升序排列,文件夹
     * @param dirPath 目录路径字符串
     * @return 目录下的所有文件夹名
     */
    public static ArrayList<String> orderByName(String dirPath) {
        ArrayList<String> dirs = new ArrayList<String>();

        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return dirs;
        }
        // Arrays.asList is backed by the array, so the sort reorders files itself and the loop
        // below sees the sorted order, with folders first.
        Collections.sort(Arrays.asList(files), new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                if (file1.isDirectory() && file2.isFile())
                    return -1;
                if (file1.isFile() && file2.isDirectory())
                    return 1;
                return file1.getName().compareTo(file2.getName());
            }

        });

        for (File f: files) {
            if (f.isDirectory()) {
                dirs.add(f.getName());
            }
        }
        return dirs;
    }

}
