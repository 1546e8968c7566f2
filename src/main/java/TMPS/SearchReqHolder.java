/*
 * Mutable box for one SearchReq reference, null after the no-argument constructor.
 */
package TMPS;

public final class SearchReqHolder
{
    public SearchReq value;

    public SearchReqHolder()
    {
    }

    public SearchReqHolder(SearchReq value)
    {
        this.value = value;
    }
}
