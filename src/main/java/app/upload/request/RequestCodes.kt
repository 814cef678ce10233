/*
 * Integer request codes that tell apart the results of file, video, file-URL and crop requests.
 */
package app.upload.request

const val REQUEST_CODE_FILE = 4

const val REQUEST_CODE_VIDEO_FILE = 5

const val REQUEST_CODE_FILE_URL = 20

const val REQUEST_CODE_CROP = 11
