package app.checklist.model

/**
 * A comment of a task: the same shape (content, type, class, its time and its poster) as a share of
 * the project, which ProjectComment holds and ProjectShareAdapter shows.
 */
typealias TaskComment = ProjectComment
