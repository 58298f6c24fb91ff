package bcx.za.featuresapp.View.Shared;

/**
 * One row of the More page: its caption and its icon's drawable id.
 */
public class More_Row
{
	private String option;
	private int icon;

	/**
	 * Set once here, with no setters; icon is a drawable resource id.
	 */
	public More_Row(String option, int icon)
	{
		this.option = option;
		this.icon = icon;
	}

	public String getOption()
	{
		return option;
	}

	public int getIcon()
	{
		return icon;
	}
}
