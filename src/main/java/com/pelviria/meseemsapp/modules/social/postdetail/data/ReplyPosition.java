/*
 * A reply's one-based index among its siblings and its parent's post id.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.data;

public class ReplyPosition
{
	public int position;
	public long parentId;

	ReplyPosition(int position, long parentId)
	{
		this.position = position;
		this.parentId = parentId;
	}
}
