package net.galrevo.booking.ui.view.dialog

import net.galrevo.booking.ui.story.StoryInfo

/** What the opener hands BottomSheetStoryVisitors: the open story and its visitors. */
class PartnerItemClickListener(val storyInfo: StoryInfo?)
