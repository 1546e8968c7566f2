/*
 * Mutable box for one SearchRsp reference, null after the no-argument constructor.
 */
package TMPS;

public final class SearchRspHolder
{
    public SearchRsp value;

    public SearchRspHolder()
    {
    }

    public SearchRspHolder(SearchRsp value)
    {
        this.value = value;
    }
}
