/*
 * Static helpers used by the game UI: unsigned and hex conversions, charset encoding and decoding,
 * asset reading, URL token substitution, launching installer, browser and SMS activities through
 * the SystemManager context, greyscale conversion, and wrapping text into pixel-width lines.
 * Wrapping runs from splitBySeperator through splitString and splitStringArray, which break on
 * "\r\n" and then "\n", into splitStringByWidth, which hands each paragraph to splitByWidth.
 * splitByWidth measures glyphs with a Paint and counts a '/' plus a FaceWindow.FACE_TABLE code as
 * one fixed-width face item. splitByWidthEN is a word-boundary variant that passes its loop state
 * to ProcessEnWordBreak through a ProcessWordBreakData holder.
 */
package com.tencent.qqgame.ui.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.telephony.gsm.SmsManager;

import com.tencent.qqgame.ui.item.SystemManager;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * @ClassName: UtilTools
 * @Description: 封装工具类
 */
public class UtilTools
{
    public static final String FRIENDUIN = "@{FRIENDUIN}";
    /**
     * Tokens written into URLRes links; encodeUrlWithCommonKey replaces MGHALLGID, or SID when
     * MGHALLGID is absent, with a caller-supplied value.
     */
    public static final String MGHALLGID = "@{MGHALLGID}";
    public static final String SID = "@{SID}";

    /**
     * Lowercase base-36 symbol table; toHexString reads only the first sixteen entries, so its
     * output is lowercase hex.
     */
    static final char[] digits =
    { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
        'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q',
        'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z' };

    public UtilTools()
    {

    }

    /**
     * Compresses the bitmap into an in-memory buffer with the given format and quality and returns
     * those bytes; any exception, such as a null bitmap, yields null.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap,
        Bitmap.CompressFormat format, int quality)
    {
        byte[] data = null;

        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(format, quality, baos);
            data = baos.toByteArray();
            baos.close();
        } catch (Exception e)
        {
            e.printStackTrace();
            data = null;
        }

        return data;
    }

    /**
     * <p>
     * Description:在单词边界处换行
     * </p>
     * @param dt
     * @param vectorString
     * @param midWidth
     * @param strText
     * @param paint
     */
    private static void ProcessEnWordBreak(ProcessWordBreakData dt,
        Vector<String> vectorString, int midWidth, String strText, Paint paint)
    {
        // Called once the text from lastFlag through i has overflowed the line. ngIndex is the
        // next space after i and ni the last space at or before i; a break after a space is used
        // only if that space lies inside the current line (ni >= lastFlag). Example: "hello world"
        // overflowing at i = 8 gives ni = 5 and ngIndex = -1, so "hello " is emitted and the next
        // line starts at 6.
        int	ngIndex	=	strText.indexOf( ' ',dt.i+1);
        int	ni	=	strText.lastIndexOf( ' ',dt.i );
        if ( ni!=-1&&ni>=dt.lastFlag )
        {
            // No later space, so the remainder is one word: break after the space and let it start
            // the next line.
            if (ngIndex == -1)
            {
                vectorString.addElement(strText.substring(dt.lastFlag, ni + 1));
                dt.widthFact = 0;
                dt.lastFlag = ni + 1;
                dt.i = ni + 1;
            } else
            {
                // 当前行取下一个完整单词以后的宽度
                int currentWidth = (int) Math.ceil(paint.measureText(strText, ni, ngIndex));

                // 下一行完整宽度
                if (currentWidth > midWidth)
                {
                    // The word is wider than a whole line anyway, so break hard at i; i is stepped
                    // back so the caller's i++ measures character i again on the new line.
                    vectorString.addElement(strText.substring(dt.lastFlag, dt.i));
                    dt.widthFact = 0;
                    dt.lastFlag = dt.i;
                    dt.i = dt.i - 1;
                } else
                {
                    vectorString.addElement(strText.substring(dt.lastFlag, ni + 1));
                    dt.widthFact = 0;
                    dt.lastFlag = ni + 1;
                    dt.i = ni + 1;
                }
            }

            // Every line after a break uses midWidth, so the caller must copy this value back.
            dt.firstLineWidth=midWidth;
        }
        else
        {
            // No space inside the current line: hard break before i, again stepping i back one for
            // the caller's loop.
            vectorString.addElement( strText.substring( dt.lastFlag,dt.i ) );
            dt.firstLineWidth=midWidth;
            dt.widthFact	=0;
            dt.lastFlag		=dt.i;
            dt.i			=dt.i-1;
        }
    }

    /**
     * Maps a long holding an unsigned 32-bit value to the int with the same bits; for example
     * 4294967295 (0xFFFFFFFF) becomes -1, and values up to 0x7FFFFFFF pass through unchanged.
     */
    public static int convert2Unsigned(long inData)
    {
        long outData = inData;
        if (inData < 0x100000000L && inData > 0x7fffffff)
            outData = inData - 0x100000000L;

        return (int) outData;
    }

    /**
     * Inverse of convert2Unsigned: a negative int is read as unsigned, so -1 becomes 4294967295,
     * and non-negative values are returned as they are.
     */
    public static long convertUnsigned2Long(int inData)
    {
        long outData = inData;
        if (inData < 0)
            outData = 0x100000000L + inData;
        return outData;
    }

    public static String encodeUrlWithCommonKey(String url, String keyOrSid)
    {
        String tempSourceUrl = url;
        
        if (null == tempSourceUrl || tempSourceUrl.length() == 0)
        {
            return tempSourceUrl;
        }

        if (tempSourceUrl.toLowerCase().indexOf("http://") < 0
                && tempSourceUrl.toLowerCase().indexOf("https://") < 0)        
        {
            tempSourceUrl = "http://" + tempSourceUrl;
        }

        // 替换成用户的key
        if (tempSourceUrl.indexOf(MGHALLGID) >= 0)
        {
            if (null != keyOrSid)
            {
                tempSourceUrl = tempSourceUrl.replace(MGHALLGID, keyOrSid);
            } else
            {
                tempSourceUrl = tempSourceUrl.replace(MGHALLGID, "");
            }
        } else if (tempSourceUrl.indexOf(SID) >= 0)
        {
            //本地单独为msf api 使用
            if (null != keyOrSid)
            {
                tempSourceUrl = tempSourceUrl.replace(SID, keyOrSid);
            } else
            {
                tempSourceUrl = tempSourceUrl.replace(SID, "");
            }
        }       
        
        return tempSourceUrl;
    }

    /**
     * Returns the index of the first code in arrFaceStr that occurs exactly at position startLen
     * of s, or -1; because the first match wins, a code that is a prefix of a later one shadows
     * it.
     */
    public static int faceToIndex(String s, int startLen, String[] arrFaceStr)
    {
        for (int i = 0; i < arrFaceStr.length; i++)
        {
            if (s.indexOf(arrFaceStr[i], startLen) == startLen)
                return i;
        }

        return -1;
    }

    /**
     * Linear search that returns the first matching index, or -1 when the array is null or has no
     * match.
     */
    public static int findIndexInArray(int inquireElem, int[] elemArry)
    {
        if (elemArry != null)
        {
            for (int i = 0; i < elemArry.length; i++)
            {
                if (elemArry[i] == inquireElem)
                    return i;

            }
        }
        return -1;

    }

    /**
     * Each short is widened to int before comparison, so an inquireElem outside the short range
     * never matches.
     */
    public static int findIndexInArray(int inquireElem, short[] elemArry)
    {
        if (elemArry != null)
        {
            for (int i = 0; i < elemArry.length; i++)
            {
                if (elemArry[i] == inquireElem)
                    return i;

            }
        }
        return -1;

    }

    /**
     * Compares with ==, so only the same reference matches; an equal but distinct object returns
     * -1.
     */
    public static int findIndexInArray(Object objToFind, Object[] objectArry)
    {
        if (objectArry != null)
        {
            for (int i = 0; i < objectArry.length; i++)
            {
                if (objectArry[i] == objToFind)
                    return i;

            }
        }
        return -1;

    }

    /**
     * Uses strValueToFind.equals, so a null target throws once the array is non-null and
     * non-empty; null array entries simply do not match.
     */
    public static int findStringInArray(String strValueToFind,
        String[] strValueArry)
    {
        if (strValueArry != null)
        {
            for (int i = 0; i < strValueArry.length; i++)
            {
                if (strValueToFind.equals(strValueArry[i]))
                    return i;

            }
        }
        return -1;

    }

    /**
     * Sizes the buffer from available() and reads the whole asset in one readFully; any
     * IOException, including a missing file, yields null.
     */
    public static byte[] getAssetsBytes(String fileName)
    {
        byte[] returnValue = null;
        try
        {
            AssetManager am = SystemManager.getInstance().getContext().getAssets();

            DataInputStream inSteam = new DataInputStream(am.open(fileName));
        
            returnValue = new byte[inSteam.available()];
            
            inSteam.readFully(returnValue);
            inSteam.close();
        } catch (IOException dexE)
        {
            returnValue = null;
        }

        return returnValue;
    }

    /**
     * Reads the channel.ini asset and parses the text after the first '=' as an int;
     * "channel=1005" gives 1005. A missing file, no '=', or a value that does not parse leaves 0;
     * "channel = 5" leaves " 5" after the '=', which fails to parse and gives 0.
     */
    public static int getChannelID()
    {
    	int channelID = 0;
    	byte [] strBuf = getAssetsBytes(ResManager.getCommonPath("/channel.ini"));
    	if (strBuf != null)
    	{
    		// Decoded with the platform default charset and trimmed as a whole before the '=' is
    		// located.
    		String temp = new String(strBuf).trim();
    		Logger.debugFilterAfeng("getChannelID.temp=" + temp);
    		int tmpPosi = temp.indexOf("=");
    		if (tmpPosi != -1)
    		{
    			try {
    				channelID = Integer.parseInt(temp.substring(tmpPosi+1));
    			} catch (NumberFormatException nfe){
    			}
    			Logger.debugFilterAfeng("getChannelID.channelID=" + channelID);
    		}
    	}
    	return channelID;
    }
    /**
     * Decodes and trims; returns null for null data or when the charset name is rejected.
     */
    public static String getEncodeStr(byte []data,String encode)
    {
        	String returnValue = null;
            if (data != null)
            {
                  try
                   {
                  	   returnValue = new String(data,encode).trim();
                   } catch (Exception e)
                   {
                  	   returnValue = null;
                    }
            }
            return returnValue;
     }
    public static String getGB2312Str(byte []data)
    {
    	String encode = "GB2312";
    	return getEncodeStr(data,encode);
    }
    
    
    /**
     * A null string yields null through the ternary without throwing; if "GBK" is rejected the
     * lowercase name is tried, and then the platform default charset.
     */
    public static byte[] getGBKBytes(String str)
    {
        byte[] buf;
        try
        {
            buf = (str == null ? null : str.getBytes("GBK"));
        } catch (Exception e)
        {
            try
            {
                buf = str.getBytes("gbk");
            } catch (Exception e2)
            {
                buf = str.getBytes();
            }
        }
        return buf;
    }

    /**
     * <p>
     * Description:获得灰度颜色图片
     * </p>
     * @param bitmap
     * @return bitmap
     */
    public static Bitmap getGreyImageRGB(Bitmap bitmap)
    {
        // Reads every pixel into one ARGB array of width × height entries, greys it in place, and
        // builds a new ARGB_8888 bitmap through BitmapProxy.
        int h = bitmap.getWidth() * bitmap.getHeight();
        int[] pixels = new int[h];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(),
            0, 0, bitmap.getWidth(), bitmap.getHeight());

        int alpha = 0;
        int temp = 0;
        for (int i = 0; i < pixels.length; i++)
        {
            // Pixels with zero alpha are left as they are; every other pixel keeps its alpha and
            // gets the mean of r, g and b in all three channels.
            if ((pixels[i] & 0xff000000) != 0)
            {
                alpha = (pixels[i] & 0xff000000);
                int r = (pixels[i] & 0xff0000) >> 16;
                int g = (pixels[i] & 0xff00) >> 8;
                int b = (pixels[i] & 0xff);

                // Example: 0xFF336699 gives r = 51, g = 102, b = 153, mean 102 (0x66), so the
                // pixel becomes 0xFF666666.
                temp = (r + g + b) / 3;
                pixels[i] = alpha | temp << 16 | temp << 8 | temp;
            }
        }

        return BitmapProxy.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(),
         Bitmap.Config.ARGB_8888 );
    }
    
    /**
     * Returns the TelephonyManager SIM state constant for the device.
     */
    public static int getSimState(Context context){

        TelephonyManager tm = (TelephonyManager) context
    	.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimState();
    	
    }
    /**
     * Same fallback chain as getGBKBytes, for UTF-8.
     */
    public static byte[] getUTF8Bytes(String str)
    {
        byte[] buf;
        try
        {
            buf = (str == null ? null : str.getBytes("UTF-8"));
        } catch (Exception e)
        {
            try
            {
                buf = str.getBytes("utf-8");
            } catch (Exception e2)
            {
                buf = str.getBytes();
            }
        }
        return buf;
    }
    public static String getUTF8Str(byte []data)
    {
    	String encode = "UTF-8";
    	return getEncodeStr(data,encode);
    }
    /**
     * <p>
     * Description: 是否是汉字
     * </p>
     * @param c
     * @return
     */
    public static boolean ifChineseChar(char c)
    {
        // Range U+4E00 to U+9FA5 of the CJK Unified Ideographs block; CJK punctuation, full-width
        // forms and extension ideographs return false.
        if (c >= 0x4e00 && c <= 0x9fa5)// 根据字节码判断
            return true;

        return false;
    }
    /**
     * Sends a VIEW intent for the file with the package-archive MIME type to the system package
     * installer activity by explicit class name; FLAG_ACTIVITY_NEW_TASK is needed because the
     * SystemManager context is not an activity. Returns false only when an exception is thrown
     * while building or starting the intent, for example when that activity is absent.
     */
    public static boolean installApk(String filePath) {
    	boolean rValue = true;
    	File file = null;
        try
        {
            file = new File(filePath);
            if (file == null)
            {
                return rValue;
            }

            Uri   uri1   = Uri.fromFile(file); 
     
            Logger.debug("", "--installApk--" + uri1.toString());

            Intent intentInstallApk = new Intent(Intent.ACTION_VIEW);
            
            intentInstallApk.setDataAndType(uri1, "application/vnd.android.package-archive");   
            intentInstallApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) ;
            intentInstallApk.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK); 
            intentInstallApk.setClassName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity");
            SystemManager.getInstance().getContext().startActivity(intentInstallApk);  
              
        } catch (Exception e)
        {
            Logger.error("", "installGame", e);
            rValue = false;
        }
        return rValue;
    }

    /**
     * <p>
     * Description: 数值转字符串(支持int最大值)
     * </p>
     * @param nums
     * @return
     */
    public static String intToStr(int nums)
    {
        // Decimal text of nums, for example -5 gives "-5".
        String outData;
        try
        {
            outData = Integer.toString(nums);
        } catch (NumberFormatException nfe)
        {
            nfe.printStackTrace();
            outData = "";
        }
        return outData;

    }

    /**
     * True when every char is an ASCII digit; a sign, a space or a full-width digit gives false,
     * and an empty string gives true because the loop never runs.
     */
    public static boolean isNum(String s)
    {
    	boolean val = false;
        if (s == null)
        {
            return false;
        }

        char[] cb = s.toCharArray();

        for (int i = 0; i < cb.length;i++)
        {
            if (cb[i] < '0' || cb[i] > '9')
            {
                return false;
            }
        }
        val = true;
        return val;
    }

    /**
     * A null or empty url returns at once; otherwise token substitution and the launch are done
     * later on the main thread.
     */
    public static void openBrowser(final String url,final String KeyOrSid){
    	if (url==null || url.length()==0)
    		return;
    	
    	
     
        // A Handler bound to the main looper plus an empty message moves the browser launch onto
        // the UI thread whichever thread calls this, and the caller does not wait for it.
        new Handler(Looper.getMainLooper()){
        	 public void handleMessage(Message msg) {
        		 String tempSourceUrl = encodeUrlWithCommonKey(url, KeyOrSid);
        		 Logger.debug("", "url-->" + tempSourceUrl);
                    Intent i = new Intent();  
                    i.setAction("android.intent.action.VIEW");    
                    Uri content_url = Uri.parse(tempSourceUrl);   
                    i.setData(content_url);  
                    // Aims the intent by explicit class name at the stock browser rather than
                    // letting the system pick a handler.
                    i.setClassName("com.android.browser" ,"com.android.browser.BrowserActivity");
                    SystemManager.getInstance().getContext().startActivity(i);
            
        	 }
        }.sendEmptyMessage(0);
       
        

    }

    /**
     * Returns a value in the inclusive range low..high; rand(1, 6) gives range 6 and a result 1 to
     * 6. >>>1 clears the sign bit so the remainder is never negative. Reseeding from the current
     * millisecond means calls in the same millisecond return the same value, and high == low - 1
     * makes range 0, which throws ArithmeticException.
     */
    public static int rand(int low,int high){
        Random rand = new Random( );
        rand.setSeed(System.currentTimeMillis());
        int range = high - low + 1;
        return  (rand.nextInt()>>>1) % range + low;
    }
    /**
     * <p>Description: 发送短信</p>
     * @param smdAddr
     * @param smsInfo
     * @param type
     */
    public static void sendSMS(final String smdAddr, final String smsInfo,final byte type ){

    	// A Timer with zero delay runs the send on the timer's own background thread; cancelling
    	// it inside the task lets that thread end after this single run. No sent or delivery
    	// intents are passed, so no result is reported, and type is only logged.
    	final Timer timer = new Timer();
    	timer.schedule(new TimerTask() {
    		
    		public void run() {
    	        timer.cancel();
    	        SmsManager sm = SmsManager.getDefault();
    	        sm.sendTextMessage(smdAddr, null, smsInfo, null, null);
                Logger.debug("UtilTools", "sendSMS.timerTask,smdAddr: " + smdAddr +",smsInfo: " + smsInfo +",type: "+ type);
               
    		}
    	},0);

        
    }
    
    /**
     * <p>
     * Description:显示短信
     * </p>
     * @param smsBody
     */
    public static void showSmsView(String smsBody){
        // Opens the messaging compose screen with smsBody filled in through the mms-sms MIME type;
        // the user sends the message, nothing is sent from here.
        Intent smsSendIntent = new Intent(Intent.ACTION_VIEW);
        smsSendIntent.putExtra("sms_body",smsBody);
        smsSendIntent.setType("vnd.android-dir/mms-sms");
        SystemManager.getInstance().getContext().startActivity(smsSendIntent);
    }

    /**
     * <p>
     * Description: 将字符串按字符宽度切割成数组
     * </p>
     * @param ss
     * @param paint
     * @param firstWidth
     * @param nextLineWidth
     * @param bWithFace
     * @return
     */
    public static String[] splitBySeperator(String ss, Paint paint, int firstWidth, int nextLineWidth, boolean bWithFace)
    {
    	// Returns null for null input. Splits first on "\r\n" and then on "\n", so both
    	// line-ending styles start new paragraphs ("a\r\nb\nc" gives "a", "b", "c"), then wraps
    	// each paragraph by pixel width; a lone '\r' is not a separator.
    	int nextLineWidth1;
    	nextLineWidth1 = nextLineWidth;
    	if ( ss==null )
    	{ return null; }
    	
    	String[]	arrString	=	splitString( ss,SEPERATOR_ENTER);
    	return splitStringByWidth( splitStringArray( arrString,SEPERATOR ),paint,firstWidth,nextLineWidth1,bWithFace );
    }
    
    /**
     * SEPERATOR must stay "\n" and SEPERATOR_ENTER "\r\n": splitting on "\n" first would leave a
     * stray '\r' at the end of each line.
     */
    public static final String SEPERATOR="\n";
    public static final String SEPERATOR_ENTER="\r\n";

    /**
     * <p>Description: 根据分隔符号把字符串分割成数组</p>
     * @param original
     * @param seperator
     * @return
     */
    public static String[] splitString(String original,String seperator){
        // Empty pieces are kept, so "a,,b" on "," gives "a", "", "b" and a trailing separator adds
        // a final ""; non-null input always yields at least one element.
        if(original!=null && seperator!=null){
            Vector vector = new  Vector();
            int startIndex = 0;
            while(true){
                int endIndex = original.indexOf(seperator,startIndex);
                if(endIndex<0){
                    break;
                }
                
                vector.addElement(original.substring(startIndex,endIndex));
                // Resuming after the whole separator keeps a multi-char separator such as "\r\n"
                // out of the next piece.
                startIndex = endIndex + seperator.length();
                
            }
            vector.addElement(original.substring(startIndex));
            
            String[] strings = new String[vector.size()];
            vector.copyInto(strings);
            vector.removeAllElements();
            vector = null;
            
            return strings;
        }else{
            return null;
        }
    }
    
    /**
     * <p>
     * Description:按回车分隔
     * </p>
     * @param arr
     * @param sep
     * @return
     */
    private static String[] splitStringArray(String[] arr,String sep){
        // Splits each entry on sep and flattens the results in order into one array; null entries
        // are dropped, so the result can be shorter than arr.
        if(arr!=null && sep!=null){
            String[][] StringArrays = new String[arr.length][];
            int sumLength = 0;
            for (int i = 0;i < arr.length;i++){
                if(arr[i]!=null){
                    StringArrays[i] = splitString(arr[i],sep);
                    sumLength += StringArrays[i].length;
                }
            }
            
            String[] rlt = new String[sumLength];
            int offset = 0;
            for (int i = 0;i < StringArrays.length;i++){
                if(StringArrays[i]!=null){
                    System.arraycopy( StringArrays[i],0,rlt,offset,StringArrays[i].length );
                    offset += StringArrays[i].length;
                    StringArrays[i] = null;
                }
            }
            
            StringArrays = null;
            return rlt;
        }else{
            return null;
        }
    }
    
    /**
     * <p>
     * Description:把字符串按宽度分割
     * </p>
     * @param vectorString
     * @param strText
     * @param paint
     * @param firstLineWidth
     * @param midWidth
     * @param bWithFace
     * @return
     */
    private static String[] splitByWidth(Vector<String> vectorString, String strText, Paint paint, int firstLineWidth, int midWidth,
        boolean bWithFace)
    {
        // Empty or null text yields a single "" line, which keeps blank paragraphs. ptr gathers
        // lines across the recursive calls made after a face overflow. For ordinary chars the
        // width of lastFlag..i is measured each step; once it exceeds the current limit,
        // lastFlag..i-1 is emitted and measuring restarts at i with midWidth. Example: limit 30
        // and 10 px per char, "abcdef" overflows at i = 3 (40 px), giving "abc" and then "def".
        if (strText == null || strText.length() == 0)
        {
            return new String[]
            { "" };
        }
        
        Vector<String> ptr = vectorString;
        if (ptr == null)
        {
            ptr = new Vector<String>();
        }
        
        int len = strText.length();
        int widthFact = 0;
        int lastFlag = 0;
        
        for (int i = 0; i < len; i++)
        {
            if (bWithFace)
            {
                if (strText.charAt(i)== '/')
                {
                    // A '/' that starts a known face code is treated as one face item of fixed
                    // width instead of measured glyphs.
                    int nFace = faceToIndex(strText, i + 1,FaceWindow.FACE_TABLE);
                    
                    if (nFace != -1)
                    {   
                        int nFaceLength = FaceWindow.FACE_TABLE[nFace].length() + 1;
                        // Face widths are added to the running total rather than measured, since
                        // the code text would not be drawn as glyphs.
                        widthFact += FaceWindow.Width_FaceItem;
                        if (widthFact > firstLineWidth)
                        {
                            ptr.addElement(strText.substring(lastFlag, i));
                            
                            // The face moves to a new line: the rest of the text is wrapped
                            // recursively with midWidth for every remaining line, and that call's
                            // result is returned directly.
                            return splitByWidth(ptr, strText.substring(i),
                                paint, midWidth, midWidth, bWithFace);
                        } else
                        {
                            // The face ends exactly at the last char of the text, so the line is
                            // closed here; skipping past it would leave the loop without emitting
                            // the tail.
                            if (i == len - nFaceLength)
                            {
                                ptr.addElement(strText.substring(lastFlag, len));
                                break;
                            }
                            i += nFaceLength - 1; // 循环里面加一，所以减一
                        }
                    } else
                    {
                        widthFact = (int) Math.ceil(paint.measureText(strText, lastFlag, i + 1));
                        if (widthFact > firstLineWidth)
                        {
                            ptr.addElement( strText.substring( lastFlag,i ) );
                            firstLineWidth=midWidth;
                            widthFact	=	0;
                            lastFlag	=	i;
                            // Stepping back one lets the loop's i++ measure character i again as
                            // the first char of the new line.
                            i	=	i-1;
                        } else if (i == len - 1) // 最后一个字符
                        {
                            ptr.addElement(strText.substring(lastFlag, len));
                            break;
                        }
                    }
                } else
                {
                    widthFact = (int) Math.ceil(paint.measureText(strText, lastFlag, i + 1));
                    if (widthFact > firstLineWidth)
                    {
                        ptr.addElement(strText.substring(lastFlag, i));
                        
                        firstLineWidth=midWidth;
                        widthFact	=	0;
                        lastFlag	=	i;
                        i			=	i-1;
                    } else if (i == len - 1) // 最后一个字符
                    {
                        ptr.addElement(strText.substring(lastFlag, len));
                        break;
                    }
                }
            } else
            {
                widthFact = (int) Math.ceil(paint.measureText(strText, lastFlag, i + 1));
                if (widthFact > firstLineWidth)
                {
                    ptr.addElement( strText.substring( lastFlag,i ) );
                    firstLineWidth=midWidth;
                    widthFact	=	0;
                    lastFlag	=	i;
                    i	=	i-1;
                } else if (i == len - 1) // 最后一个字符
                {
                    ptr.addElement(strText.substring(lastFlag, len));
                    break;
                }
            }
            
        }
        
        // Copies the gathered lines out; in a recursive call ptr also holds every line emitted by
        // the callers above it.
        String[] outString = new String[ptr.size( )];
        ptr.copyInto( outString );
        ptr = null;
        
        return outString;
    }
    
    /**
     * <p>
     * Description:根据每行宽度把字符串数组分割成一个新的字符串数组
     * </p>
     * @param strPtr
     * @param paint
     * @param firstLineWidth
     * @param	midWidth
     * @param	bWithFace
     * @return
     */
    private static String[] splitStringByWidth(String[] strPtr , Paint paint , int firstLineWidth, int midWidth ,boolean bWithFace){
        // midWidth <= 0 returns the input unwrapped. Only the first non-null paragraph uses
        // firstLineWidth; after it firstLineWidth is set to midWidth, so every later paragraph
        // starts at full width. Each paragraph gives at least one line, so blank lines survive.
        String[] outStr = null;
        if(strPtr!=null){
            if (midWidth <= 0)
            {
                outStr = strPtr;
            } else 
            {
                String[][] IntStringLines = new String[strPtr.length][];
                int totalLines = 0;
                for(int i=0;i<strPtr.length;i++){
                    if(strPtr[i]!=null){

                        IntStringLines[i] = splitByWidth(null, strPtr[i], paint,
                                firstLineWidth, midWidth, bWithFace);
                        totalLines += IntStringLines[i].length;
                        
                        firstLineWidth=midWidth;
                    }
                }
    
                outStr = new String[totalLines];
                int offset = 0;

                for(int i=0;i<IntStringLines.length;i++){
                    if(IntStringLines[i]!=null){
                        System.arraycopy( IntStringLines[i],0,outStr,offset,IntStringLines[i].length );
                        offset += IntStringLines[i].length;
                        IntStringLines[i] = null;
                    }
                }
            }
        }
        
        return outStr;
    }

    /**
     * <p>
     * Description:把字符串转换成long型数
     * </p>
     * @param snums
     * @return outData
     */
    public static long strToLong(String snums)
    {
        // Null or unparsable text yields 0 after the stack trace is printed.
        long outData;
        try
        {
            outData = Long.parseLong(snums);
        } catch (NumberFormatException nfe)
        {
            nfe.printStackTrace();
            outData = 0;
        }
        return outData;

    }

    /**
     * Any value below 10 gets a leading zero, so 7 gives "07" while 12 and 123 are returned
     * unchanged.
     */
    public static String to2Str(int num)
    {
    	String val = "";
        if (num < 10)
        {
            val = "0" + num;
        } else
        {
        	val = "" + num;
        }
        return val;

    }

    /**
     * <p>
     * Description:字符串转为BUF
     * </p>
     * @param hexstr
     * @return
     */
    public static byte[] toByteArray(String hexstr)
    {
        // Reads two chars per byte, high nibble first, expecting digits and lowercase a to f
        // (chars at or above 97 are read as letters). Example: "0a1f" gives {0x0A, 0x1F}; an
        // odd-length string ignores its last char.
        byte[] result = new byte[hexstr.length() / 2];
        for (int i = 0; i < result.length; i++)
        {
            int a = hexstr.charAt(i * 2), b = hexstr.charAt(i * 2 + 1);
            // 是否小写
            if (a >= 97)
            {
                a = a + 10 - 97;
            } else
            {
                a = a - 48;
            }
            
            if (b >= 97)
            {
                b = b + 10 - 97;
            } else
            {
                b = b - 48;
            }
            
            result[i] = (byte) (((0xFF) & (a << 4 | b)));
        }
        return result;
    }

    /**
     * Writes each byte as two lowercase hex digits; >>> on the sign-extended byte followed by &
     * 0x0F still yields the high nibble, so (byte) 0xFF gives "ff" and {0x0A, 0xFF} gives "0aff".
     */
    public static String toHexString(byte[] buf)
    {
        StringBuffer buffer = new StringBuffer(buf.length * 2);
        
        for (int i = 0; i < buf.length; i++)
        {
            buffer.append(digits[(buf[i] >>> 4) & 0x0F]);
            buffer.append(digits[buf[i] & 0xF]);
        }
        return buffer.toString();
    }

    /**
     * <p>
     * Description: 把字符串按宽度分割，英文按单词换行
     * </p>
     * @param vectorString
     * @param strText
     * @param paint
     * @param firstLineWidth
     * @param midWidth
     * @param bWithFace
     * @return
     */
    private static String[] splitByWidthEN(Vector<String> vectorString, String strText, Paint paint, int firstLineWidth, int midWidth,
        boolean bWithFace)
    {
        // Same walk as splitByWidth, but on a text overflow it hands the loop state to
        // ProcessEnWordBreak so a line breaks after the last space where possible. Copying through
        // ProcessWordBreakData and back is needed because the helper must update four ints at
        // once. A face overflow still breaks before the face and recurses.
        if (strText == null || strText.length() == 0)
        {
            return new String[]
            { "" };
        }
        
        Vector<String> ptr = vectorString;
        if (ptr == null)
        {
            ptr = new Vector<String>();
        }
        
        int len = strText.length();
        int widthFact = 0;
        int lastFlag = 0;
        
        for (int i = 0; i < len; i++)
        {
            if (bWithFace)
            {
                if (strText.charAt(i)== '/')
                {
                    int nFace = faceToIndex(strText, i + 1,FaceWindow.FACE_TABLE);
                    
                    if (nFace != -1)
                    {
                        int nFaceLength = FaceWindow.FACE_TABLE[nFace].length() + 1;  //+1是因为需要把‘/’这算进来
                        widthFact += FaceWindow.Width_FaceItem;
                        if (widthFact > firstLineWidth)
                        {
                            ptr.addElement(strText.substring(lastFlag, i));
                            //换行后从此位置开始递归添加字符串
                            return splitByWidthEN(ptr, strText.substring(i),
                                paint, midWidth, midWidth, bWithFace);
                        } else
                        {
                            if (i == len - nFaceLength)
                            {
                                ptr.addElement(strText.substring(lastFlag, len));
                                break;
                            }
                            i += nFaceLength - 1; // 循环里面加一，所以减一
                        }
                    } else
                    {
                        widthFact = (int) Math.ceil(paint.measureText(strText, lastFlag, i + 1));
                        if (widthFact > firstLineWidth)
                        {
                            // Loop state goes into the holder here and is read back after the
                            // call; skipping the copy-back would keep the old i and lastFlag and
                            // emit the same line again.
                            ProcessWordBreakData dt = new ProcessWordBreakData();
                            dt.firstLineWidth = firstLineWidth;
                            dt.widthFact = widthFact;
                            dt.lastFlag = lastFlag;
                            dt.i = i;

                            ProcessEnWordBreak(dt, ptr, midWidth, strText,
                                paint);

                            firstLineWidth = dt.firstLineWidth;
                            widthFact = dt.widthFact;
                            lastFlag = dt.lastFlag;
                            i = dt.i;
                            // The helper may move i to the last index; the loop's i++ would then
                            // end it without emitting the tail, so the tail is emitted here.
                            if (i == len - 1)
                            {
                                ptr.addElement(strText.substring(lastFlag, len));
                                break;
                            }
                        } else if (i == len - 1) // 最后一个字符
                        {
                            ptr.addElement(strText.substring(lastFlag, len));
                            break;
                        }
                    }
                } else
                {
                    widthFact = (int) Math.ceil(paint.measureText(strText, lastFlag, i + 1));
                    if (widthFact > firstLineWidth)
                    {
                    	ProcessWordBreakData dt = new ProcessWordBreakData();
                        dt.firstLineWidth = firstLineWidth;
                        dt.widthFact = widthFact;
                        dt.lastFlag = lastFlag;
                        dt.i = i;

                        ProcessEnWordBreak(dt, ptr, midWidth, strText,
                            paint);

                        firstLineWidth = dt.firstLineWidth;
                        widthFact = dt.widthFact;
                        lastFlag = dt.lastFlag;
                        i = dt.i;

                        if (i == len - 1)
                        {
                            ptr.addElement(strText.substring(lastFlag, len));
                            break;
                        }
                    } else if (i == len - 1) // 最后一个字符
                    {
                        ptr.addElement(strText.substring(lastFlag, len));
                        break;
                    }
                }
            } else
            {
                widthFact = (int) Math.ceil(paint.measureText(strText, lastFlag, i + 1));
                if (widthFact > firstLineWidth)
                {
                	ProcessWordBreakData dt = new ProcessWordBreakData();
                    dt.firstLineWidth = firstLineWidth;
                    dt.widthFact = widthFact;
                    dt.lastFlag = lastFlag;
                    dt.i = i;

                    ProcessEnWordBreak(dt, ptr, midWidth, strText,
                        paint);

                    firstLineWidth = dt.firstLineWidth;
                    widthFact = dt.widthFact;
                    lastFlag = dt.lastFlag;
                    i = dt.i;
                    if (i == len - 1)
                    {
                        ptr.addElement(strText.substring(lastFlag, len));
                        break;
                    }
                } else if (i == len - 1) // 最后一个字符
                {
                    ptr.addElement(strText.substring(lastFlag, len));
                    break;
                }
            }
        }
        
        String[] outString = new String[ptr.size( )];
        ptr.copyInto( outString );
        ptr = null;
        
        return outString;
    }

    /**
     * Mutable holder through which ProcessEnWordBreak returns the new line limit, running width,
     * line start and loop index to splitByWidthEN.
     */
    private static class ProcessWordBreakData
    {
        public int firstLineWidth;
        public int widthFact;
        public int lastFlag;
        public int i;
    } 
    
    /**
     * Point on an ellipse with semi-axes a along x and b along y at angle radians: (a·cos, b·sin);
     * a = 10, b = 5, angle 0 gives (10, 0).
     */
    public float[] getArcPoint(int a, int b, float angle){
    	return new float[]{(float)(a*Math.cos(angle)),(float)(b*Math.sin(angle))};
    }
    
    /**
     * Takes the angle from asin(y/b), which lies in [-π/2, π/2], so the returned x is never
     * negative; y = b gives about 0, and |y| > |b| gives NaN.
     */
    public float getArcPointX(int a, int b, float y){
    	return (float)(a*Math.cos((float)Math.asin(y/b)));
    }
    
    /**
     * Takes the angle from acos(x/a), which lies in [0, π], so the returned y is never negative; x
     * = 0 gives b, and |x| > |a| gives NaN.
     */
    public float getArcPointY(int a, int b, float x){
    	return (float)(b*Math.sin((float)Math.acos(x/a)));
    }
}
