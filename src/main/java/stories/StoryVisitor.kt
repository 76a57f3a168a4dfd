package stories

/**
 * One visitor of a story, as GET /stories/{id}/visitors lists them. No caller reads a member of
 * it yet, so none is written here.
 */
class StoryVisitor
