package app.checklist.model

/**
 * Response of CooperationApi; no caller reads a field of it yet.
 */
class TaskComment
