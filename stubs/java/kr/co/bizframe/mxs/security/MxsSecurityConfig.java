// Stand-in for the messaging engine's security settings (not the maker's code); carries nothing.
package kr.co.bizframe.mxs.security;

public class MxsSecurityConfig {
}
