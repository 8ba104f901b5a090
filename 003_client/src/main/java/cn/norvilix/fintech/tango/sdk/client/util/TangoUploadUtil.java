/*
 * Requests upload tokens from a server at a configurable base URL, then stores files either on a
 * self-built node over HTTP or in Alibaba Cloud OSS with an upload callback, and produces
 * time-limited signed read URLs. The map of token data is the shared input for every upload call:
 * its "serverType" string picks the route, and its endpoint, credentials, bucket, mappingPath,
 * fileId and callback entries shape the OSS request. The URL and String overloads of
 * tangoUploadFile first work out a file name, then end in the URL-plus-name overload. BASE_URL is
 * static state read by every server request.
 */
package cn.norvilix.fintech.tango.sdk.client.util;

import cn.norvilix.fintech.tango.sdk.client.dto.DirectoryTokenRequestDTO;
import cn.norvilix.fintech.tango.sdk.client.dto.FileTokenRequestDTO;
import cn.norvilix.fintech.tango.sdk.client.dto.ReadFileRequestDTO;
import cn.norvilix.fintech.tango.sdk.client.dto.ReturnWrapper;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.OSSException;
import com.aliyun.oss.model.Callback;
import com.aliyun.oss.model.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class TangoUploadUtil {
	
	/**
	 * Matched with String.contains, so any suffix that appears inside this text, such as "jpg" or
	 * "png", selects the image callback body.
	 */
	private static String imageSuffix = "gif,jpg,jpeg,png,bmp";
	
	//使用自建节点
	public static final int SELF_NODE=1;
	//使用阿里云节点
	public static final int OSS_NODE=3;
	
	/**
	 * Static, so a value passed to setBaseUrl applies to all later requests made by any caller.
	 */
	private static String BASE_URL = "http://127.0.0.1:80";
	
	/**
	 * 获取文件上传地址和签名
	 * @param fileTokenRequestDTO
	 */
	public static ReturnWrapper<Map<String, Object>> fileAccessToken(FileTokenRequestDTO fileTokenRequestDTO) {
		// Built from the DTO's getters, sent as the JSON body, and the reply is wrapped by
		// httpPost.
		JSONObject requestJsonObject = new JSONObject(fileTokenRequestDTO);
		return httpPost(BASE_URL + "/api/fileAccessToken", requestJsonObject);
	}
	
	/**
	 * 指定目录 获取文件上传地址和签名
	 * @param directoryRequestDTO
	 */
	public static ReturnWrapper<Map<String, Object>> directoryAccessToken(DirectoryTokenRequestDTO directoryRequestDTO) {
		JSONObject requestJsonObject = new JSONObject(directoryRequestDTO);
		return httpPost(BASE_URL + "/api/directoryAccessToken", requestJsonObject);
	}
	
	/**
	 * 文件上传 直传文件类型 File
	 * @param tokenMap
	 * @param file
	 */
	public static ReturnWrapper<Map<String, Object>> tangoUploadFile(Map<String, Object> tokenMap,File file) {
		// "serverType" must be a numeric String: another type fails the cast and non-digits make
		// parseInt throw. Values other than 1 or 3 fall through and return null.
		System.out.println("serverType:"+Integer.parseInt((String)tokenMap.get("serverType")));
		if(Integer.parseInt((String)tokenMap.get("serverType"))==SELF_NODE) {
			return selfNodeUploadFile(tokenMap,file);//自建节点
		}else if(Integer.parseInt((String)tokenMap.get("serverType"))==OSS_NODE) {
			InputStream input;
			try {
				// The stream opened here is closed by ossUploadFile in its finally block.
				input = new FileInputStream(file);
				return ossUploadFile(tokenMap,input,file.getName());//阿里云节点
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// A null result means the local file could not be opened, so callers must check
				// for null.
				return null;
			}
		}
		return null;
	}
	
	/**
	 * 文件上传 直传URL对应的文件类型 String
	 * @param tokenMap
	 * @param stringUrl
	 */
	public static ReturnWrapper<Map<String, Object>> tangoUploadFile(Map<String, Object> tokenMap,String stringUrl) {
		String fileName = stringUrl.substring(stringUrl.lastIndexOf("/")+1,stringUrl.length());
		return tangoUploadFile(tokenMap,stringUrl,fileName);
	}
	
	/**
	 * 文件上传 直传URL对应的文件类型 String
	 * @param tokenMap
	 * @param stringUrl
	 * @param fileName
	 */
	public static ReturnWrapper<Map<String, Object>> tangoUploadFile(Map<String, Object> tokenMap,String stringUrl,String fileName) {
		URL url;
		try {
			// A malformed address is reported through printStackTrace and the method returns null.
			url = new URL(stringUrl);
			return tangoUploadFile(tokenMap,url,fileName);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 文件上传 直传URL对应的文件类型 URL
	 * @param tokenMap
	 * @param url
	 */
	public static ReturnWrapper<Map<String, Object>> tangoUploadFile(Map<String, Object> tokenMap,URL url) {
		String stringUrl = url.toString();
		String fileName = stringUrl.substring(stringUrl.lastIndexOf("/")+1,stringUrl.length());
		return tangoUploadFile(tokenMap,url,fileName);
	}
	
	/**
	 * 文件上传 直传URL对应的文件类型 URL
	 * @param tokenMap
	 * @param url
	 * @param fileName
	 */
	public static ReturnWrapper<Map<String, Object>> tangoUploadFile(Map<String, Object> tokenMap,URL url,String fileName) {
		System.out.println("serverType:"+Integer.parseInt((String)tokenMap.get("serverType")));
		InputStream input;
		// The self-built node only accepts a local File, so URL uploads to it always return null.
		if(Integer.parseInt((String)tokenMap.get("serverType"))==SELF_NODE) {//自建节点
			System.out.println("自建节点暂不支持");
			return null;
		}else if(Integer.parseInt((String)tokenMap.get("serverType"))==OSS_NODE) {
			try {
				// Reads the remote resource as a stream that is uploaded without first being saved
				// to a local file.
				input = url.openStream();
				return ossUploadFile(tokenMap,input,fileName);//阿里云节点
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	public static String getBaseUrl() {
		return BASE_URL;
	}

	public static void setBaseUrl(String baseUrl) {
		BASE_URL = baseUrl;
	}

	/**
	 * 获取文件可访问地址 OSS节点
	 * @param tokenMap
	 * @param filePath 文件路径
	 */
	public static String readFileByFilePath(Map<String, Object> tokenMap,String filePath) {
		URL url = null;
		OSSClient ossClient = null;
		// All three credentials are required. If any is empty ossClient stays null, the signing
		// call below throws, the empty catch ignores it, and the method returns null.
		if (!StringUtils.isEmpty((String)tokenMap.get("accessKeyId"))
				&& !StringUtils.isEmpty((String)tokenMap.get("accessKeySecret"))
				&& !StringUtils.isEmpty((String)tokenMap.get("securityToken"))) {
			// 创建OSSClient实例。
			ossClient = new OSSClient((String)tokenMap.get("endpoint"), (String)tokenMap.get("accessKeyId"),
					(String)tokenMap.get("accessKeySecret"), (String)tokenMap.get("securityToken"));
		} else {
			System.out.println("验证信息异常");
		}
		try {
			// Links expire 3600 * 1000 ms, that is one hour, after the current time.
			Date expiration = new Date(new Date().getTime() + 3600*1000L);// 有效期
			String bucketName = (String)tokenMap.get("bucket");
			url = ossClient.generatePresignedUrl(bucketName, filePath, expiration);
		} catch (Exception e) {
		} finally {
			if (ossClient != null) {
				// The client is shut down whether or not signing succeeded.
				ossClient.shutdown();
			}
		}
		return url != null ? url.toString() : null;
	}
	
	/**
	 * 获取文件可访问地址 OSS节点
	 * @param readFileRequestDto
	 */
	public static String readFileById(ReadFileRequestDTO readFileRequestDto) {
		JSONObject jsonRequest = new JSONObject(readFileRequestDto);
		String resp = HttpRequestUtil.postRequeset(BASE_URL + "/api/readFile", jsonRequest.toString());
		if (StringUtils.isEmpty(resp)) {
			return null;
		}
		JSONObject jsonResp = new JSONObject(resp);
		// Only code 0 yields the fileUrl from "data". An empty reply or any other code returns
		// null.
		if((int)jsonResp.get("code") == 0) {
			return (String)jsonResp.getJSONObject("data").get("fileUrl");
		}
		return null;
	}
	
	private static String getFileName(String fileUrl) {
		String domainMarker = "aliyuncs.com/";
		int beginIndex = fileUrl.indexOf(domainMarker);
		if(beginIndex == -1) return null;
		return fileUrl.substring(beginIndex + domainMarker.length());
	}
	
	/**
	 * An empty reply or one that is not JSON becomes code -1 with a message. Otherwise code and
	 * message are copied, and data is filled only when code is 0.
	 */
	private static ReturnWrapper<Map<String, Object>> httpPost(String url,JSONObject request) {
		ReturnWrapper<Map<String, Object>> returnWrapper = new ReturnWrapper<Map<String, Object>>();
		String resp = HttpRequestUtil.postRequeset(url, request.toString());
		if (StringUtils.isEmpty(resp)) {
			returnWrapper.setCode(-1);
			returnWrapper.setMessage("请求返回为空，请检查网络连接");
			return returnWrapper;
		}
		JSONObject respJsonObject = null;
		try {
			respJsonObject = new JSONObject(resp);
		} catch (Exception e) {
			returnWrapper.setCode(-1);
			returnWrapper.setMessage("返回内容无法转成JSON格式");
			return returnWrapper;
		}
		returnWrapper.setCode((int)respJsonObject.get("code"));
		returnWrapper.setMessage((String)respJsonObject.get("message"));
		if ((int) respJsonObject.get("code") == 0) {
			returnWrapper.setData(respJsonObject.getJSONObject("data").toMap());
		}
		return returnWrapper;
	}
	
	//自建节点上传
	private static ReturnWrapper<Map<String, Object>> selfNodeUploadFile(Map<String, Object> param,File file) {
		try {
			// Posts the file to the token's endpoint, passing the whole token map to
			// HttpRequestUtil.postFile. An IOException is printed and the method returns null.
			return  HttpRequestUtil.postFile((String)param.get("endpoint"),param,file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	//阿里云节点上传
	private static ReturnWrapper<Map<String, Object>> ossUploadFile(Map<String, Object> tokenMap,InputStream input,String fileName){
		ReturnWrapper<Map<String, Object>> returnWrapper = new ReturnWrapper<Map<String, Object>>();
		JSONObject responseDto = new  JSONObject();
		String url = null;
		OSSClient ossClient = null;
		String uuid = null;
		// A new id is generated only when the token carries no fileId. It becomes both the
		// returned fileId and the callback variable x:var1.
		if (StringUtils.isEmpty((String)tokenMap.get("fileId"))) {
			uuid = CommonUtil.getUUID();
		}
		// If any credential is empty, ossClient stays null. putObject then throws, the outer catch
		// takes it, and the method returns null.
		if (!StringUtils.isEmpty((String)tokenMap.get("accessKeyId"))
				&& !StringUtils.isEmpty((String)tokenMap.get("accessKeySecret"))
				&& !StringUtils.isEmpty((String)tokenMap.get("securityToken"))) {
			// 创建OSSClient实例。
			ossClient = new OSSClient((String)tokenMap.get("endpoint"), (String)tokenMap.get("accessKeyId"),	(String)tokenMap.get("accessKeySecret"),(String)tokenMap.get("securityToken"));
		} else {
			System.out.println("验证信息异常");
		}
		String ossFullPathName = "";
		try {
			if (((String)tokenMap.get("mappingPath")).startsWith("/")) {
				ossFullPathName = ((String)tokenMap.get("mappingPath")).substring(1,((String)tokenMap.get("mappingPath")).length());
			} else {
				ossFullPathName = (String)tokenMap.get("mappingPath");
			}
			if (ossFullPathName.endsWith("*")) {
				ossFullPathName = ossFullPathName.substring(0,ossFullPathName.length() - 1);
			}
			if (StringUtils.isEmpty((String)tokenMap.get("fileId"))) {
				ossFullPathName += fileName;
			}
			System.out.println("upload ossFullPathName:" + ossFullPathName);
			PutObjectRequest putObjectRequest = new PutObjectRequest((String)tokenMap.get("bucket"), ossFullPathName,	input);
			// The callback is attached so OSS notifies the callback URL once the object is stored.
			putObjectRequest.setCallback(buildCallback(tokenMap, CommonUtil.getSuffix(fileName), uuid));

			// 上传文件。
			try {
				ossClient.putObject(putObjectRequest);
			} catch (OSSException oe) {
				oe.printStackTrace();
				return null;
			} finally {
				// 关闭OSSClient。
				ossClient.shutdown();
			}
			url = getFileUrl((String)tokenMap.get("endpoint"), (String)tokenMap.get("bucket"), ossFullPathName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closes the caller's stream on every path, so callers must not reuse it afterwards.
			HttpRequestUtil.closeQuietly(input);
		}
		if (StringUtils.isEmpty((String)tokenMap.get("fileId"))) {
			responseDto.put("fileId", uuid);
		} else {
			responseDto.put("fileId", tokenMap.get("fileId"));
		}
		responseDto.put("filePath",ossFullPathName);
		// The URL comes from readFileByFilePath, which signs it with a second client for one hour.
		// Success is decided only by whether this URL is non-empty.
		responseDto.put("fileUrl", readFileByFilePath(tokenMap,ossFullPathName));
		if (StringUtils.isNotEmpty(responseDto.optString("fileUrl"))) {
			returnWrapper.setCode(0);
			returnWrapper.setMessage("操作成功");
			returnWrapper.setData(responseDto.toMap());
		} else {
			returnWrapper.setCode(-1);
			returnWrapper.setMessage("上传失败");
		}
		return returnWrapper;
	}
	
	private static Callback buildCallback(Map<String, Object> tokenMap, String suffix, String uuid) {
		Callback callback = new Callback();
		// "callback" must be a nested Map holding callbackUrl, imageCallbackBody and
		// fileCallbackBody.
		callback.setCallbackUrl((String)((Map)tokenMap.get("callback")).get("callbackUrl"));
		callback.setCallbackHost(((String)tokenMap.get("endpoint")).replace("https://", ""));
		if (StringUtils.isNotEmpty(suffix) && imageSuffix.contains(suffix)) {
			callback.setCallbackBody((String)((Map)tokenMap.get("callback")).get("imageCallbackBody"));
		} else {
			callback.setCallbackBody((String)((Map)tokenMap.get("callback")).get("fileCallbackBody"));
		}
		callback.setCalbackBodyType(Callback.CalbackBodyType.JSON);
		if (StringUtils.isEmpty((String)tokenMap.get("fileId"))) {
			// x:var1 carries the fileId, either from the token or newly generated. x:var2 carries
			// the raw mappingPath from before normalization.
			callback.addCallbackVar("x:var1", uuid);
		} else {
			callback.addCallbackVar("x:var1", (String)tokenMap.get("fileId"));
		}
		callback.addCallbackVar("x:var2", (String)tokenMap.get("mappingPath"));
		return callback;
	}

	private static String getFileUrl(String endpoint, String bucketName, String fileName) {
		return endpoint.replaceFirst("https://", "https://" + bucketName + ".") + "/" + fileName;
	}
}
