#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_mask;
uniform float threshold;
uniform float smoothness;
void main() {
vec4 c = v_color * texture2D(u_texture, v_texCoords);
float g = dot(c.rgb, vec3(0.299, 0.587, 0.114));
c.rgb = vec3(g) * vec3(1.07, 0.74, 0.43);
float m = texture2D(u_mask, v_texCoords).r;
c.a = c.a * smoothstep(threshold - smoothness, threshold + smoothness, m);
gl_FragColor = c;
}
