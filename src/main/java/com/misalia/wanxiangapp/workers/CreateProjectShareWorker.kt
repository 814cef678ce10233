/*
 * Uploads the content URIs from the input data in parallel, then registers the resulting keys with
 * a project through the repository. Each URI gets a key from uploadUri, its bytes are read on the
 * IO dispatcher and sent with uploadBytes, and its key lands at the URI's index.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.repository.CooperationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class CreateProjectShareWorker(context: Context, workerParams: WorkerParameters) :
	CoroutineWorker(context, workerParams) {
	
	// 文件格式 （0 == 无文件, 1 == 图片, 其他 == 视频）
	private val fileType = inputData.getInt("file_type", 0)
	//文件路径
	private val contentPaths = inputData.getStringArray("content_paths")
	//项目id
	private val projectId = inputData.getLong("project_id",0)
	//动态级别
	private val level = inputData.getInt("level",0)
	//已成功上传数量
	@Volatile
	private var uploadSuccessCount = 0
	
	override suspend fun doWork(): Result = coroutineScope{
		// Type 0 means no files, so the work succeeds at once.
		if (fileType == 0) return@coroutineScope Result.success()
		
		if (contentPaths.isNullOrEmpty())
			return@coroutineScope Result.failure()
		
		setProgress(workDataOf("worker_progress" to 0))
		
		try {
			// An empty string marks a slot not yet uploaded, and indexes keep the keys in
			// contentPaths order.
			val uploadFiles = Array(contentPaths.size) { "" }
			
			contentPaths.mapIndexed { index, s ->
				async {
					val suffix = if (fileType == 1)"image" else "video"
					
					val fileKey = UploadFileManger.uploadUri(
						fileType == 1 , Uri.parse(s) ,
						"misc/project_share/", suffix)
					
					val fileByte = withContext(Dispatchers.IO) {
						applicationContext.contentResolver.openInputStream(Uri.parse(s))?.use {
							it.readBytes()
						}
					} ?: return@async
					// Progress is an integer percent, so 2 of 3 done gives 2*100/3 = 66.
					if (UploadFileManger.uploadBytes(fileByte, "misc/project_share/", fileKey)) {
						uploadFiles[index] = fileKey
						uploadSuccessCount++
						setProgress(workDataOf("worker_progress" to (uploadSuccessCount * 100/uploadFiles.size)))
					}
				}
			}.awaitAll()
			
			// A null stream or a false upload result leaves a slot empty, which fails the whole
			// work.
			if (uploadFiles.contains("")){
				return@coroutineScope Result.failure()
			}
			//上传成功
			CooperationRepository.getInstance().uploadProjectFile(projectId,uploadFiles.joinToString(separator = "/*/"),fileType,level).isSuccessOrThrowException()
			
			return@coroutineScope Result.success()
		} catch (e: Exception) {
			return@coroutineScope Result.failure()
		}
	}
}
